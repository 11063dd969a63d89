/*
 * VIP payment options: a list of Paylist entries, each a name with a money amount as text.
 */
package com.app.qwbook.bean;

import java.util.List;

public class VIPPayParameter {
    public List<Paylist> paylist;

    public List<Paylist> getPaylist() {
        return paylist;
    }

    public static class Paylist {
        public String name;
        public String money;

        public String getMoney() {
            return money;
        }
    }
}
