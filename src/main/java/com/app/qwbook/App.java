/*
 * Application subclass that publishes itself in instance for the static helpers and, before any
 * screen starts, restores the saved login token or falls back to empty.
 */
package com.app.qwbook;

import android.app.Application;

import com.app.qwbook.bean.User;
import com.app.qwbook.utils.AppUtils;

import unnamed.AppConfigHolder;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // restore the saved login
        User user = AppUtils.getUserInfo();
        AppConfigHolder.token = user != null ? user.token : "";
    }
}
