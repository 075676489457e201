package channel.res;

import free.tube.premium.dzapk.R;

/** Theme attributes of the channel shelves' expand/collapse icon. */
public final class ChannelAttrs {
    public static final int expanded = R.attr.channelShelfExpandedIcon;
    public static final int collapsed = R.attr.channelShelfCollapsedIcon;

    private ChannelAttrs() {
    }
}
