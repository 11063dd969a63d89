// Part of the vertical tab layout replacement (not served by any registry): a tab's title and its two colours.
package unnamed;

public class TabTitleInfo {
    public String content = "";
    public int selectedColor = 0xFF000000;
    public int normalColor = 0xFF666666;

    public static class Builder {
        private final TabTitleInfo info = new TabTitleInfo();

        public Builder setContent(String content) {
            info.content = content;
            return this;
        }

        public Builder setTextColor(int selectedColor, int normalColor) {
            info.selectedColor = selectedColor;
            info.normalColor = normalColor;
            return this;
        }

        public TabTitleInfo build() {
            return info;
        }
    }
}
