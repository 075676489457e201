package resources

import free.tube.premium.dzapk.R

/** Titles of the account manager's entries. */
object TextRes {
    @JvmField val switchAccount = R.string.account_switch
    @JvmField val logout = R.string.account_logout
}
