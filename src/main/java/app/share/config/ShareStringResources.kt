package app.share.config

import free.tube.premium.dzapk.R

/** The string resources of the share module. */
object ShareStringResources {
    @JvmField val inviteLongLinkPrefix = R.string.share_invite_long_link_prefix
    @JvmField val shareLongLinkPrefix = R.string.share_long_link_prefix
    @JvmField val copyToast = R.string.share_copy_toast
    @JvmField val shareCopiedToast = R.string.share_copied_toast
    /** the me page's share row: its title (format and argument) */
    @JvmField val shareTitleFormat = R.string.share_me_title_format
    @JvmField val shareTitleArg = R.string.app_name
    /** the share pages' empty state: title, summary and icon */
    @JvmField val titleRes = R.string.share_empty_title
    @JvmField val summaryRes = R.string.share_empty_summary
    @JvmField val iconRes = R.drawable.ic_share_empty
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
    @JvmField val dialogShareList = R.layout.dialog_share_list
    @JvmField val fragmentAdblockShare = R.layout.fragment_adblock_share
    @JvmField val fragmentAdblockShareList = R.layout.fragment_adblock_share_list
    @JvmField val fragmentExitShare = R.layout.fragment_exit_share
    @JvmField val layoutDownloadUnlocked = R.layout.layout_download_unlocked
    @JvmField val layoutDownloadUnlocking = R.layout.layout_download_unlocking
    @JvmField val layoutShareBanner = R.layout.layout_share_banner
    @JvmField val layoutShareBannerAdblock = R.layout.layout_share_banner_adblock
    @JvmField val layoutShareBannerInviteCode = R.layout.layout_share_banner_invite_code
    @JvmField val layoutShareBannerInviteCode2 = R.layout.layout_share_banner_invite_code2
    @JvmField val layoutShareMeEntrance = R.layout.layout_share_me_entrance
    @JvmField val layoutSharePages = R.layout.layout_share_pages
}

/** The me page's animated share button: its share drawable (progress) and the one it alternates with (max). */
object ShareProgress {
    @JvmField val progress = R.drawable.ic_toolbar_share
    @JvmField val max = R.drawable.ic_share_empty
}
