package binding

import free.tube.premium.dzapk.R

/** The share-entrance page's layout. */
object LayoutIds {
    @JvmField val fragment_share_myself_entrance = R.layout.fragment_share_myself_entrance
}
