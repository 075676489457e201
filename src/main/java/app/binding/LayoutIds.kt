package app.binding

import free.tube.premium.dzapk.R

/** The fan-privilege page's head layout. */
object LayoutIds {
    @JvmField val welmeTec = R.layout.fragment_head
}
