package resources2;

import free.tube.premium.dzapk.R;

/** The layouts of the notification pages (app_notification_impl's data-binding mapper). */
public final class LayoutRes {
    public static final int notificationContainerFragment = R.layout.notification_container_fragment;
    public static final int notificationListFragment = R.layout.notification_list_fragment;
    public static final int notificationListItem = R.layout.notification_list_item;

    private LayoutRes() {
    }
}
