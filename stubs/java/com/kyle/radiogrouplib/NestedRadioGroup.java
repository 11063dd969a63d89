// Replacement for the radiogrouplib widget (not served by any registry): keeps exactly one of the
// NestedRadioLayouts nested anywhere inside it checked.
package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * check stores the layout's id, unchecks every other NestedRadioLayout at any depth by recursion,
 * then checks the given one.
 */
public class NestedRadioGroup extends LinearLayout {
    private int checkedId = View.NO_ID;

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void check(NestedRadioLayout layout) {
        checkedId = layout.getId();
        uncheckOthers(this, layout);
        layout.setChecked(true);
    }

    public int getCheckedRadioLayoutId() {
        return checkedId;
    }

    private void uncheckOthers(ViewGroup group, NestedRadioLayout keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NestedRadioLayout && child != keep) {
                ((NestedRadioLayout) child).setChecked(false);
            }
            if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keep);
            }
        }
    }
}
