// Part of the vertical tab layout replacement (not served by any registry): a tab decoration this app never sets.
package unnamed;

public class TabBadgeInfo {
}
