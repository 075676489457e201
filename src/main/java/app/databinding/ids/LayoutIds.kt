package app.databinding.ids

import free.tube.premium.dzapk.R

/** The fan-privilege page's kernel (upgrade button) layout. */
object LayoutIds {
    @JvmField val fragment_kernel = R.layout.fragment_kernel
}
