package userassets;

import free.tube.premium.dzapk.R;

/** Colours of the library page. */
public final class ColorResources {
    public static final int refreshColor = R.color.music_refresh;

    private ColorResources() {
    }
}
