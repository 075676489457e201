package app.search2.res;

/** Theme attributes of the search result list: the divider between grouped and plain rows takes the theme's highlight colour. */
public final class SearchDefaults {
    public static final int dividerColor = android.R.attr.colorControlHighlight;

    private SearchDefaults() {
    }
}
