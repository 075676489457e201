package resources

import free.tube.premium.dzapk.R

/** Icons of the account manager's entries. */
object IconRes {
    @JvmField val switchAccount = R.drawable.ic_account_switch
    @JvmField val logout = R.drawable.ic_account_logout
}
