package res

import free.tube.premium.dzapk.R

/** Written for the build: search filter chip dimensions, with the members its callers use. */
object DimenRes {
    @JvmField val search_filter_chip_width = R.dimen.search_filter_chip_width
    @JvmField val search_filter_chip_height = R.dimen.search_filter_chip_height
    @JvmField val search_filter_chip_padding = R.dimen.search_filter_chip_padding
    @JvmField val search_filter_chip_margin = R.dimen.search_filter_chip_margin
    @JvmField val search_filter_chip_margin_wrap = R.dimen.search_filter_chip_margin_wrap
}
