// Stand-in for JiGuang one-click login (sign-in service, not available here): the login's answer.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
