package accountres

import free.tube.premium.dzapk.R

/** The sign-in page's layout. */
object LayoutRes {
    @JvmField val fragmentLogin = R.layout.fragment_login
}
