// Replacement for the vertical tab layout library (not served by any registry): one tab, showing its title
// in the selected or normal colour, and the tab decorations that a TabAdapter hands out.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView {
    public final TabTitle title;

    public TabView(Context context, TabTitle title) {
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

    // A tab's title and its two colours.
    public static class TabTitle {
        public String content = "";
        public int selectedColor = 0xFF000000;
        public int normalColor = 0xFF666666;

        public static class Builder {
            private final TabTitle title = new TabTitle();

            public Builder setContent(String content) {
                title.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                title.selectedColor = selectedColor;
                title.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return title;
            }
        }
    }

    // Tab decorations this app never sets.
    public static class TabIcon {
    }

    public static class TabBadge {
    }
}
