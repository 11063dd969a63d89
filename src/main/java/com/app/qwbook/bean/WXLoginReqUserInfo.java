/*
 * Login payload of a union id, an open id and a nickname, each set through its own setter.
 */
package com.app.qwbook.bean;

public class WXLoginReqUserInfo {
    public String unionid;
    public String openid;
    public String nickname;

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
