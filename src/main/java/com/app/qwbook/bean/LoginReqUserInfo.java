package com.app.qwbook.bean;

// What the QQ login hands over.
public class LoginReqUserInfo {
    public String openid;
    public String nickname;
}
