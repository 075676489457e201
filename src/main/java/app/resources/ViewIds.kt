package app.resources

import free.tube.premium.dzapk.R

/** The view ids of the fans banner texts' layouts. */
object ViewIds {
    @JvmField val icon = R.id.icon
    @JvmField val divider = R.id.divider
    @JvmField val divider2 = R.id.divider2
    @JvmField val guideline = R.id.guideline
}
