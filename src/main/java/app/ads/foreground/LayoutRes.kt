package app.ads.foreground

import free.tube.premium.dzapk.R

object LayoutRes {
    /** Button text of a search-related ad row while it is expanded. */
    val adButtonText = R.string.ad_button_text
}
