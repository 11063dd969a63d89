/*
 * Converts dp to pixels by the system density and rounds to nearest, so at 2.75, 10 dp gives 28;
 * dp2px just forwards to dp2Px.
 */
package com.app.qwbook.utils;

import android.content.res.Resources;

public class ScreenUtil {

    public static int dp2Px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2Px(dp);
    }
}
