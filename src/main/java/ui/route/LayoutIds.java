package ui.route;

import free.tube.premium.dzapk.R;

/** Layouts of the subscription page's rows (subscription.binding). */
public final class LayoutIds {
    public static final int channelHeaderIcon = R.layout.layout_subscription_header_item;
    public static final int sectionFooter = R.layout.layout_subscription_header_group;
    public static final int subscriptionChannelItem = R.layout.layout_sub_channel_item_vertical;
    public static final int thumbnail = R.layout.layout_subscription_entrance_item;

    public static final int fragmentSubscriptionList = R.layout.fragment_subscription_list;
    public static final int subscriptionItem = R.layout.fragment_item_subscription;
    public static final int subscriptionOutside = R.layout.fragment_subscription_outside;

    private LayoutIds() {
    }
}
