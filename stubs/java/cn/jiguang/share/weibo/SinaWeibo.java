// Stand-in for JiGuang share login (sign-in service, not available here): the Weibo platform's name.
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
