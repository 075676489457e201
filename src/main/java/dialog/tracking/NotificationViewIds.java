package dialog.tracking;

import free.tube.premium.dzapk.R;

/** View ids of the APK download's notification and of the "Check Update" row's label. */
public final class NotificationViewIds {
    public static final int progressBar = R.id.upgrade_notification_progress;
    public static final int title = R.id.upgrade_notification_title;
    public static final int percent = R.id.upgrade_notification_percent;
    public static final int label = R.id.check_update_label;

    private NotificationViewIds() {
    }
}
