/*
 * Order response carrying one order string, read through getOrderstr.
 */
package com.app.qwbook.bean;

public class ZFBPayEntity {
    public String orderstr;

    public String getOrderstr() {
        return orderstr;
    }
}
