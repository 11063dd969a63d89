/*
 * TextView whose single method drives its text with a ValueAnimator.
 */
package com.app.qwbook.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// A number that counts up to its value.
public class CountNumberView extends TextView {
    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text runs from 0 to number over 1000 ms with suffix appended on every frame, so 50 with
     * "%" ends at "50%"; a negative number counts down.
     */
    public void showNumberWithAnimation(int number, String suffix) {
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> setText(a.getAnimatedValue() + suffix));
        animator.start();
    }
}
