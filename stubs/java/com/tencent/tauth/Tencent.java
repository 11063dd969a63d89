// Stand-in for the QQ login SDK (sign-in service, not available here). A login answers "cancelled" unless a
// test or a run sets answer (the user's JSON) or errorMessage.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class Tencent {
    public static JSONObject answer;
    public static String errorMessage;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        if (errorMessage != null) {
            listener.onError(-1, errorMessage);
        } else if (answer != null) {
            listener.onComplete(answer);
        } else {
            listener.onCancel();
        }
    }

    public interface IUiListener {
        void onComplete(JSONObject response);

        void onError(int code, String message);

        void onCancel();
    }
}
