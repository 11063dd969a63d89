/*
 * Empty FrameLayout with only the constructor that layout inflation uses, so it can appear in XML.
 */
package com.app.qwbook.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DetailOperationView extends FrameLayout {
    public DetailOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
