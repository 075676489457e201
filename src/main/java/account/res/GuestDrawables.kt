package account.res

import free.tube.premium.dzapk.R

/** The drawables of the Me tab's guest account row. */
object GuestDrawables {
    @JvmField val avatar = R.drawable.ic_account_guest
}
