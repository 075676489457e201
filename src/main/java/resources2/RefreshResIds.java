package resources2;

import free.tube.premium.dzapk.R;

/** The colour of the list screen's refresh indicator. */
public final class RefreshResIds {
    public static final int indicator = R.color.notification_refresh_indicator;

    private RefreshResIds() {
    }
}
