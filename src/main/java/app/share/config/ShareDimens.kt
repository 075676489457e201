package app.share.config

import free.tube.premium.dzapk.R

/** The spacings of the share grids (dimension resources). */
object ShareDimens {
    @JvmField val SPACING_SMALL = R.dimen.share_spacing_small
    @JvmField val SPACING_LARGE = R.dimen.share_spacing_large
    /** the link-share grid: four columns, its padding and spacing */
    const val columnCount = 4
    @JvmField val padding = R.dimen.share_spacing_large
    @JvmField val spacing = R.dimen.share_spacing_small
}
