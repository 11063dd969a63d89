/*
 * Builds a two-text row in code; setData takes its title from R.array.my_titles and makes the
 * whole row clickable, while setTvContent updates the right-hand text.
 */
package com.app.qwbook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.qwbook.R;

import unnamed.TitleClickListener;

// A row of the My page: title on the left, content on the right.
public class MyTitleView extends LinearLayout {
    public final TextView tvTitle;
    public final TextView tvContent;

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(24, 28, 24, 28);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        // Zero width with weight 1 gives the title all the spare width, which pushes tvContent to
        // the right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvContent = new TextView(context);
        addView(tvContent);
    }

    /**
     * index must lie within my_titles, or the array lookup throws; listener gets the title text
     * and is called without a null check.
     */
    public void setData(int index, TitleClickListener listener) {
        String title = getResources().getStringArray(R.array.my_titles)[index];
        tvTitle.setText(title);
        setOnClickListener(v -> listener.onTitleClick(title));
    }

    public String getTvContent() {
        return tvContent.getText().toString();
    }

    public void setTvContent(String content, boolean highlight) {
        tvContent.setText(content);
        // highlight selects mainTalkColor; otherwise a fixed grey is used.
        tvContent.setTextColor(highlight ? getResources().getColor(R.color.mainTalkColor) : 0xFF999999);
    }
}
