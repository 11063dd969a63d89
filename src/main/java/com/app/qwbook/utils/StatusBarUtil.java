/*
 * Sets the window's status bar to the given colour value.
 */
package com.app.qwbook.utils;

import android.app.Activity;

public class StatusBarUtil {

    public static void setColorNoTranslucent(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
