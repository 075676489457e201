package ui.route;

import free.tube.premium.dzapk.R;

/** The subscriptions feed's pull-to-refresh colour. */
public final class Strings {
    public static final int refreshColor = R.color.music_refresh;

    private Strings() {
    }
}
