/*
 * Keeps the saved User in SPUtils under "user_info" and the session token in AppConfigHolder in
 * step with each other.
 */
package com.app.qwbook.utils;

import com.app.qwbook.App;
import com.app.qwbook.bean.User;

import unnamed.AppConfigHolder;

public class AppUtils {

    // Saves the user under "user_info" and takes its token as the session's.
    public static void UpdataUserInfo(User user) {
        SPUtils.getInstance().putObject("user_info", user);
        AppConfigHolder.token = user.token;
    }

    /**
     * Clears both halves, so the session and the saved login agree.
     */
    public static void clearUserInfo() {
        SPUtils.getInstance().remove("user_info");
        AppConfigHolder.token = "";
    }

    public static User getUserInfo() {
        return SPUtils.getInstance().getObject("user_info", User.class);
    }

    /**
     * Needs App.instance, so it works only after App.onCreate.
     */
    public static int getColor(int id) {
        return App.instance.getResources().getColor(id);
    }
}
