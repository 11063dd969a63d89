/*
 * Login payload of a screen name and an open id, set through setters.
 */
package com.app.qwbook.bean;

public class XLLoginReqUserInfo {
    public String screen_name;
    public String openid;

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
