// Stand-in for JiGuang one-click login (sign-in service, not available here): events of the auth page.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
