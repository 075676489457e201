package featuredres;

import free.tube.premium.dzapk.R;

/** Dimensions of the home layout. */
public final class DimenResIds {
    public static final int elevation = R.dimen.home_toolbar_elevation;

    private DimenResIds() {
    }
}
