package dialog.tracking;

import free.tube.premium.dzapk.R;

/** Layouts of the server-configured dialog (config_dialog_impl) and its "Check Update" row. */
public final class LayoutIds {
    public static final int fragment_config_dialog = R.layout.fragment_config_dialog;
    public static final int layout_check_update = R.layout.layout_check_update;
    /** The APK download's notification (RemoteViews). */
    public static final int notificationLayout = R.layout.notification_upgrade_download;

    private LayoutIds() {
    }
}
