package channel;

import free.tube.premium.dzapk.R;

/** Layout ids of the channel screens, by the names the bindings use. */
public final class ChannelConstants {
    public static final int titleLayout = R.layout.layout_item_channel_about_desc;
    public static final int descriptionItemLayout = R.layout.layout_item_channel_about_desc;

    private ChannelConstants() {
    }
}
