package resources

import free.tube.premium.dzapk.R

/** The toolbar icon of the notifications page (its back, as the other pages' toolbars show it). */
object IconIds {
    @JvmField val toolbarIcon = R.drawable.ic_btn_global_small_back
}
