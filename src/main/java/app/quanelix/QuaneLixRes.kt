package app.quanelix

import com.ixvonex.extractor.host.host_interface.BR
import free.tube.premium.dzapk.R

// Written for the build (their callers name them, no file holds them): the upgrade guide's
// resource ids, in the holders its files read them from.

object QuaneLixLayoutIds {
    @JvmField val dialogUpgradeDownload = R.layout.dialog_upgrade_download
    @JvmField val dialogQuaneLix = R.layout.dialog_upgrade_guide
    @JvmField val fragmentQuaneLixPage = R.layout.fragment_upgrade_guide_page
    @JvmField val fragmentQuaneLixVideo = R.layout.fragment_upgrade_guide_video
    @JvmField val downloadNotification = R.layout.notification_upgrade_download
}

object QuaneLixViewIds {
    val progressBar = R.id.upgrade_notification_progress
    val titleText = R.id.upgrade_notification_title
    val progressText = R.id.upgrade_notification_percent
}

object QuaneLixIds {
    val install_tips_title = R.string.upgrade_install_tips_title
    val install_tips_message = R.string.upgrade_install_tips_message
    val install_tips_message_no_permission = R.string.upgrade_install_tips_message_no_permission
    val install_tips_negative = R.string.upgrade_install_tips_negative
    val install_tips_positive = R.string.upgrade_install_tips_positive
}

object Group {
    val notificationTitle = R.string.upgrade_notification_title
}

/** The one variable the upgrade layouts bind: the page's view model. */
object QuaneLixBR {
    @JvmField val viewModel = BR.vm
}
