/*
 * Lazily created singleton over the private "qwbook" preferences file. Objects are stored as JSON
 * text through GsonUtil, and writes use apply, so they are saved in the background.
 */
package com.app.qwbook.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.qwbook.App;

// The app's saved values; objects are kept as JSON.
public class SPUtils {
    private static SPUtils instance;
    public final SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getSharedPreferences("qwbook", Context.MODE_PRIVATE);
    }

    /**
     * Uses App.instance, so the first call must come after App.onCreate.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(App.instance);
        }
        return instance;
    }

    public void putObject(String key, Object value) {
        preferences.edit().putString(key, GsonUtil.GsonString(value)).apply();
    }

    public <T> T getObject(String key, Class<T> cls) {
        String json = preferences.getString(key, null);
        // A missing key returns null without any parsing.
        return json == null ? null : GsonUtil.GsonToBean(json, cls);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
