package ui.route;

import free.tube.premium.dzapk.R;

/** Layouts of the subscription page's rows (subscription.binding). */
public final class LayoutIds {
    public static final int channelHeaderIcon = R.layout.layout_subscription_header_item;
    public static final int sectionFooter = R.layout.layout_subscription_header_group;
    public static final int subscriptionChannelItem = R.layout.layout_sub_channel_item_vertical;
    public static final int thumbnail = R.layout.layout_subscription_entrance_item;

    private LayoutIds() {
    }
}
