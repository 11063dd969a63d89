/*
 * Sign result handed to MyView.onSignSuccess, holding one integer money amount.
 */
package com.app.qwbook.bean;

public class SignEntity {
    public int money;

    public int getMoney() {
        return money;
    }
}
