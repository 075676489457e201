package featuredres;

import free.tube.premium.dzapk.R;

/** Colours of the featured list. */
public final class ColorResIds {
    public static final int refreshColor = R.color.featured_refresh;

    private ColorResIds() {
    }
}
