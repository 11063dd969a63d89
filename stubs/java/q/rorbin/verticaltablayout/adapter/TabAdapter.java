// Part of the vertical tab layout replacement (not served by any registry): what the tabs show.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.TabView;

public interface TabAdapter {
    int getCount();

    TabView.TabTitle getTitle(int position);

    TabView.TabIcon getIcon(int position);

    TabView.TabBadge getBadge(int position);

    int getBackground(int position);
}
