package app.runtime;

import free.tube.premium.dzapk.R;

/** View ids of the risk module's views. */
public final class ViewIds {
    public static final int progress_bar = R.id.progress_bar;
    public static final int insideCloseButton = R.id.inside_close_button;
    public static final int playbackButton = R.id.playback_button;
    public static final int muteButton = R.id.mute_button;
    public static final int closeButton = R.id.close_button;
}
