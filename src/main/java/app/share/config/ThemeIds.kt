package app.share.config

import free.tube.premium.dzapk.R

/** The share module's dialog themes. */
object ThemeIds {
    @JvmField val shareDialog = R.style.ShareDialog
}
