package ui.route;

import free.tube.premium.dzapk.R;

/** View ids inside the subscription page's rows (subscription.binding); container is the main screen tab page's frame the subscription pages open in. */
public final class FragmentIds {
    public static final int container = R.id.fragment_container;
    public static final int recycler = R.id.recyclerView;
    public static final int avatar = R.id.subscription_not_login_avatar;
    public static final int name = R.id.subscription_not_login_name;
    public static final int subtitle = R.id.subscription_not_login_subtitle;
    public static final int subscribeIcon = R.id.subscribe_icon;
    public static final int subscribeCounter = R.id.subscribe_counter;
    public static final int subscribeLabel = R.id.subscribe_label;
    public static final int footerList = R.id.subscription_footer_list;
    public static final int footerButton = R.id.subscription_footer_button;
    public static final int thumbnailFirst = R.id.subscription_thumbnail_first;
    public static final int thumbnailSecond = R.id.subscription_thumbnail_second;
    public static final int thumbnailLabel = R.id.subscription_thumbnail_label;

    private FragmentIds() {
    }
}
