package accountres

import free.tube.premium.dzapk.R

/** The sign-in page's strings. */
object StringRes {
    @JvmField val loginTitle = R.string.login_title
    @JvmField val switchAccountTitle = R.string.switch_account_title
    @JvmField val loginFailedMessage = R.string.login_failed_message
    @JvmField val logoutMessage = R.string.logout_message
}
