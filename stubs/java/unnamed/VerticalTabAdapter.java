// Part of the vertical tab layout replacement (not served by any registry): what the tabs show.
package unnamed;

public interface VerticalTabAdapter {
    int getCount();

    TabTitleInfo getTitle(int position);

    TabIconInfo getIcon(int position);

    TabBadgeInfo getBadge(int position);

    int getBackground(int position);
}
