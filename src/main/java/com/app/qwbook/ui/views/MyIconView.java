/*
 * LinearLayout that builds its own children: one centred TextView per names entry, each with
 * ic_avatar above its text, all sharing the width equally.
 */
package com.app.qwbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.qwbook.R;

import unnamed.HomeIconClickListener;

// The My page's row of shortcut icons; a tap hands the icon's name to the callback.
public class MyIconView extends LinearLayout {
    /**
     * Read only once, in the constructor; changing it later does not change the icons.
     */
    public String[] names = new String[]{"", "", ""};
    public HomeIconClickListener callback;

    public MyIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String name : names) {
            TextView icon = new TextView(context);
            icon.setGravity(Gravity.CENTER);
            icon.setText(name);
            icon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_avatar, 0, 0);
            icon.setOnClickListener(v -> {
                // callback is read at tap time, so it may be set after construction; until then,
                // taps are ignored.
                if (callback != null) {
                    callback.onIconClick(name);
                }
            });
            addView(icon, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setHomeIconCallback(HomeIconClickListener callback) {
        this.callback = callback;
    }
}
