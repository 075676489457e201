package ui.route;

import free.tube.premium.dzapk.R;

/** The channel strip's avatar placeholder. */
public final class Drawables {
    public static final int placeholder = R.drawable.playlist_placeholder;

    private Drawables() {
    }
}
