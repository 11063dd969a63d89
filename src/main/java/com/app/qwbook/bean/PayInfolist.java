/*
 * Holds one option's amount and gift id, both as text, read through plain getters.
 */
package com.app.qwbook.bean;

// One recharge option.
public class PayInfolist {
    public String money;
    public String gift_id;

    public String getMoney() {
        return money;
    }

    public String getGift_id() {
        return gift_id;
    }
}
