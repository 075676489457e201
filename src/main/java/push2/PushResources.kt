package push2

import free.tube.premium.dzapk.R

/** The layouts of the push notifications. */
object PushNotifyLayout {
    @JvmField val layout_push_notify = R.layout.layout_push_notify
    @JvmField val layout_youtube_push_notify = R.layout.layout_youtube_push_notify
}

/** The views of the push notification layouts. */
object PushNotifyIds {
    @JvmField val text_notify_title = R.id.text_notify_title
    @JvmField val img_notify_cover = R.id.img_notify_cover
    @JvmField val img_play_icon = R.id.img_play_icon
    @JvmField val notify_icon = R.id.notify_icon
    @JvmField val img_notify_avatar = R.id.img_notify_avatar
}

/** The app's logo in push notifications. */
object PushIcon {
    @JvmField val ic_push_logo = R.drawable.ic_push_logo
}

/** The images push notifications fall back to or overlay. */
object PushIconRes {
    @JvmField val ic_notify_cover_default = R.drawable.ic_notify_cover_default
    @JvmField val icon_notify_avatar_default = R.drawable.icon_notify_avatar_default
    @JvmField val icon_push_msg_play = R.drawable.icon_push_msg_play
}

/** The texts of the account-message count notification. */
object PushStrings {
    @JvmField val key_external_data_source_channel_id = R.string.notification_channel_push_id
    @JvmField val text_push_ticker = R.string.text_push_ticker
    @JvmField val title_notification = R.string.title_notification
    @JvmField val title_push_msg_pending = R.string.title_push_msg_pending
}

/** The colours of push notifications. */
object PushColors {
    @JvmField val color_ffe4190f = R.color.color_ffe4190f
}
