package app.search2.res;

import free.tube.premium.dzapk.R;

/** Colours of the search result footer's button in the blacklisted-word state. */
public final class SearchStyles {
    public static final int blacklistButtonColor = R.color.search_blacklist_button;

    private SearchStyles() {
    }
}
