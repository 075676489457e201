package app.search2.res;

import free.tube.premium.dzapk.R;

/** Theme attributes of the search result list: the divider between grouped and plain rows takes the theme's highlight colour. */
public final class SearchDefaults {
    public static final int dividerColor = android.R.attr.colorControlHighlight;
    /** The footer button's colour in the no-result state. */
    public static final int defaultButtonColor = R.color.search_footer_button;

    private SearchDefaults() {
    }
}
