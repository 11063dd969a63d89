// Stand-in for JiGuang share login (sign-in service, not available here). It answers "cancelled" (action 1)
// unless a test or a run sets originData: then it answers an access token (action 1) carrying that JSON.
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.AccessTokenInfo;

public class JShareInterface {
    public static String originData;

    public static void authorize(String platformName, AuthListener listener) {
        Platform platform = new Platform(platformName);
        if (originData == null) {
            listener.onCancel(platform, 1);
        } else {
            listener.onComplete(platform, 1, new AccessTokenInfo(originData));
        }
    }
}
