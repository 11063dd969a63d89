// Stand-in for JiGuang share login (sign-in service, not available here): the WeChat platform's name.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
