package app.search2.res;

import android.graphics.Typeface;

import free.tube.premium.dzapk.R;

/** Texts of the search result footer: the no-result state and the blacklisted-word state, and the button's typeface style. */
public final class FooterStates {
    public static final int defaultTitle = R.string.search_no_result_title;
    public static final int defaultButton = R.string.retry;
    public static final int blacklistTitle = R.string.search_blacklist_title;
    public static final int blacklistButton = R.string.search_try_again;
    public static final int buttonStyle = Typeface.BOLD;

    private FooterStates() {
    }
}
