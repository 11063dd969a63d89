/*
 * Payment options response: a currency name, an integer rate and the list of PayInfolist options,
 * each read through a getter.
 */
package com.app.qwbook.bean;

import java.util.List;

public class PayParameter {
    public String currency_name;
    public int rate;
    public List<PayInfolist> paylist;

    public String getCurrency_name() {
        return currency_name;
    }

    public int getRate() {
        return rate;
    }

    public List<PayInfolist> getPaylist() {
        return paylist;
    }
}
