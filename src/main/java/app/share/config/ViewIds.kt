package app.share.config

import free.tube.premium.dzapk.R

/** The view ids of the share module's layouts. */
object ViewIds {
    @JvmField val title = R.id.title
    @JvmField val tabs = R.id.tabs
    @JvmField val bannerPrimary = R.id.bannerPrimary
    @JvmField val bannerSecondary = R.id.bannerSecondary
}
