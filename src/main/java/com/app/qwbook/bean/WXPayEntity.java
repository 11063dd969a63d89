package com.app.qwbook.bean;

import com.google.gson.annotations.SerializedName;

// WeChat order: the pay request's parameters, or is_h5 "1" with a page to pay on.
public class WXPayEntity {
    public String is_h5;
    public String url;
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getIs_h5() {
        return is_h5;
    }

    public String getUrl() {
        return url;
    }
}
