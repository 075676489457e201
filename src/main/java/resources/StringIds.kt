package resources

import free.tube.premium.dzapk.R

/** The invite-code guide page's toasts. */
object StringIds {
    @JvmField val appNotInstalled = R.string.fans_app_not_installed
    @JvmField val shareFirst = R.string.fans_share_first
    @JvmField val copyFailed = R.string.copy_failed
    @JvmField val copySuccess = R.string.fans_copy_success
}
