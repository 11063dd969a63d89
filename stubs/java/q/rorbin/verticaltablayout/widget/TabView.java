// Replacement for the vertical tab layout library (not served by any registry): one tab, showing its title
// in the selected or normal colour.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.TabTitleInfo;

public class TabView extends TextView {
    public final TabTitleInfo title;

    public TabView(Context context, TabTitleInfo title) {
        super(context);
        this.title = title;
        setGravity(Gravity.CENTER);
        setPadding(0, 36, 0, 36);
        setText(title.content);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? title.selectedColor : title.normalColor);
        setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }
}
