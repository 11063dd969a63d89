// Replacement for the radiogrouplib widget (not served by any registry): a layout that can be checked;
// a tap checks it within its NestedRadioGroup.
package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class NestedRadioLayout extends LinearLayout implements Checkable {
    private boolean checked;

    public NestedRadioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            ViewParent parent = getParent();
            while (parent != null && !(parent instanceof NestedRadioGroup)) {
                parent = parent.getParent();
            }
            if (parent != null) {
                ((NestedRadioGroup) parent).check(this);
            } else {
                setChecked(true);
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setActivated(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
