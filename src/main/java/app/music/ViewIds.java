package app.music;

import free.tube.premium.dzapk.R;

/** The refresh indicator colour of the music lists. */
public final class ViewIds {
    public static final int refreshColor = R.color.music_refresh;

    private ViewIds() {
    }
}
