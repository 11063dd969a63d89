// Replacement for the vertical tab layout library (not served by any registry): a column of tabs made from a
// TabAdapter; a tap selects a tab and tells the listeners (selected, or reselected when it already was).
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;
import q.rorbin.verticaltablayout.adapter.TabAdapter;

/**
 * Makes a TabView per adapter title and selects the first; setTabSelected moves the selection and
 * notifies listeners, or reports a reselect.
 */
public class VerticalTabLayout extends LinearLayout {
    public final List<OnTabSelectedListener> listeners = new ArrayList<>();
    public int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTabAdapter(TabAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Unlike the library, this stub reads only the title, never the adapter's icon, badge
            // or background.
            TabView tab = new TabView(getContext(), adapter.getTitle(i));
            tab.setOnClickListener(v -> setTabSelected(position));
            addView(tab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            tab.setSelected(false);
        }
        selected = -1;
        if (getChildCount() > 0) {
            getChildAt(0).setSelected(true);
            selected = 0;
        }
    }

    public void setTabSelected(int position) {
        TabView tab = (TabView) getChildAt(position);
        if (position == selected) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(tab, position);
            }
            return;
        }
        if (selected >= 0) {
            getChildAt(selected).setSelected(false);
        }
        selected = position;
        tab.setSelected(true);
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(tab, position);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
