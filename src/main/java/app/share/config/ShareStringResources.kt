package app.share.config

import free.tube.premium.dzapk.R

/** The string resources of the share module. */
object ShareStringResources {
    @JvmField val inviteLongLinkPrefix = R.string.share_invite_long_link_prefix
    @JvmField val shareLongLinkPrefix = R.string.share_long_link_prefix
    @JvmField val copyToast = R.string.share_copy_toast
    @JvmField val shareCopiedToast = R.string.share_copied_toast
    @JvmField val shareCopiedFansToast = R.string.share_copied_fans_toast
    @JvmField val shareMsgWithAppName = R.string.share_msg_with_app_name
    @JvmField val shareMsgWithInviteCode = R.string.share_msg_with_invite_code
}

/** The layouts of the share module. */
object ItemLayouts {
    @JvmField val layoutSharePlatformItem = R.layout.layout_share_platform_item
    @JvmField val dialogShareChooseDownload = R.layout.dialog_share_choose_download
    @JvmField val dialogShareOpenDownload = R.layout.dialog_share_open_download
    @JvmField val dialogUnlockDownload = R.layout.dialog_unlock_download
}
