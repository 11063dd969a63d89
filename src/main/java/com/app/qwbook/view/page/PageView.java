/*
 * Plain FrameLayout that XML can create through its Context and AttributeSet constructor.
 */
package com.app.qwbook.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PageView extends FrameLayout {
    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
