/*
 * Callback receiving a single string when an icon is clicked.
 */
package unnamed;

public interface HomeIconClickListener {
    void onIconClick(String str);
}
