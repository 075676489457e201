package notify

import free.tube.premium.dzapk.R

/** The strings of the notification channels. */
object NotificationStrings {
    @JvmField val appName = R.string.app_name
    @JvmField val defaultChannelId = R.string.notification_channel_default_id
    @JvmField val defaultChannelName = R.string.notification_channel_default_name
    @JvmField val defaultChannelDescription = R.string.notification_channel_default_description
    @JvmField val projectChannelId = R.string.notification_channel_project_id
    @JvmField val projectChannelName = R.string.notification_channel_project_name
    @JvmField val projectChannelDescription = R.string.notification_channel_project_description
    @JvmField val pushChannelId = R.string.notification_channel_push_id
    @JvmField val pushChannelName = R.string.notification_channel_push_name
    @JvmField val pushChannelDescription = R.string.notification_channel_push_description
    /** The channel auto-cancel pushes are posted on. */
    @JvmField val pushChannel = R.string.notification_channel_push_id
    /** The channel resident (ongoing) notices are posted on. */
    @JvmField val residentChannel = R.string.notification_channel_project_id
}

/** The icons of the notifications. */
object NotificationIcons {
    @JvmField val smallIcon = R.drawable.ic_notification_small
}

/** The colours of the notifications. */
object NotificationColors {
    @JvmField val accent = R.color.notification_accent
}

/** The status-bar icons of the notifications. */
object NotifyIcons {
    @JvmField val ic_stat_yt = R.drawable.ic_notification_small
}
