// Stand-in for JiGuang share login (sign-in service, not available here): the platform an answer comes from.
package cn.jiguang.share.android.api;

public class Platform {
    public final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
