package featuredres;

import free.tube.premium.dzapk.R;

/** Texts of the home and featured screens. */
public final class FeaturedStrings {
    public static final int featured = R.string.featured_tab;
    public static final int defaultTabTitle = R.string.featured_default_tab;
    public static final int REMOVE_FAILED = R.string.featured_remove_failed;
    public static final int UNDO_FAILED = R.string.featured_undo_failed;

    private FeaturedStrings() {
    }
}
