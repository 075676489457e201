package resources;

import free.tube.premium.dzapk.R;

/** Texts of the channel tabs. */
public final class ChannelRes {
    /** the Playlists tab when the channel has none */
    public static final int pageState = R.string.channel_no_playlist;

    private ChannelRes() {
    }
}
