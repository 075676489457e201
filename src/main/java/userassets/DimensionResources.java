package userassets;

import free.tube.premium.dzapk.R;

/** Dimensions of the library page. */
public final class DimensionResources {
    public static final int toolbarElevation = R.dimen.home_toolbar_elevation;

    private DimensionResources() {
    }
}
