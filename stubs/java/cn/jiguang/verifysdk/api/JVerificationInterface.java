// Stand-in for JiGuang one-click login (sign-in service, not available here). One-click login is unavailable
// unless a test or a run sets verifyEnable; loginAuth then answers resultCode/resultContent (6002, cancelled, unless set).
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    public static boolean verifyEnable = false;
    public static int resultCode = 6002;
    public static String resultContent = "";
    public static JVerifyUIConfig uiConfig;

    public static boolean checkVerifyEnable(Context context) {
        return verifyEnable;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        uiConfig = portrait;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener events) {
        events.onEvent(1, "auth page closed");
        listener.onResult(resultCode, resultContent, "");
    }
}
