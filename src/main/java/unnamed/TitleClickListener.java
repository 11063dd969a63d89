/*
 * Callback receiving a single string when a title is clicked.
 */
package unnamed;

public interface TitleClickListener {
    void onTitleClick(String str);
}
