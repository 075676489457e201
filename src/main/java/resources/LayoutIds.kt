package resources

import free.tube.premium.dzapk.R

/** The fans toast view's layout. */
object LayoutIds {
    @JvmField val fansToastView = R.layout.layout_fans_toast_view
}
