package app.share.config

import free.tube.premium.dzapk.R

/** The spacings of the share grids (dimension resources). */
object ShareDimens {
    @JvmField val SPACING_SMALL = R.dimen.share_spacing_small
    @JvmField val SPACING_LARGE = R.dimen.share_spacing_large
}
