package ui.route;

import free.tube.premium.dzapk.R;

/** Layouts of the subscription page's rows (subscription.binding). */
public final class LayoutIds {
    public static final int channelHeaderIcon = R.layout.layout_subscription_header_item;
    public static final int sectionFooter = R.layout.layout_subscription_header_group;
    public static final int subscriptionChannelItem = R.layout.layout_sub_channel_item_vertical;
    public static final int thumbnail = R.layout.layout_subscription_entrance_item;
    public static final int layoutSubEmpty = R.layout.layout_sub_empty;

    public static final int fragmentSubscriptionList = R.layout.fragment_subscription_list;
    public static final int subscriptionItem = R.layout.fragment_item_subscription;
    public static final int subscriptionOutside = R.layout.fragment_subscription_outside;

    public static final int fragmentSubNotLogin = R.layout.fragment_sub_not_login;
    public static final int fragment_subscription_not_login = fragmentSubNotLogin;
    public static final int fragmentTabSubscription = R.layout.fragment_tab_subscription;
    public static final int subscriptionTab = fragmentTabSubscription;
    public static final int fragmentSubscriptionWrapper = R.layout.fragment_subscription_wrapper;
    public static final int fragmentItemSubscription = subscriptionItem;
    public static final int fragmentSubscriptionOutside = subscriptionOutside;
    public static final int layoutSubChannelItemVertical = subscriptionChannelItem;
    public static final int layoutSubscriptionEntranceItem = thumbnail;
    public static final int layoutSubscriptionHeaderGroup = sectionFooter;
    public static final int layoutSubscriptionHeaderItem = channelHeaderIcon;

    private LayoutIds() {
    }
}
