package channel.res;

import free.tube.premium.dzapk.R;

/** Texts of the channel pages. */
public final class PageRes {
    /** the Channels tab when the channel lists no other channels */
    public static final int channel_page = R.string.channel_no_channel;

    private PageRes() {
    }
}
