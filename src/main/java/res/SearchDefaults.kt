package res

import free.tube.premium.dzapk.R

/** Written for the build: search screen defaults, with the members its callers use. */
object SearchDefaults {
    @JvmField val search_filter_normal = R.color.search_filter_normal
    @JvmField val search_filter_normal_background = R.drawable.search_filter_normal_background
    /** The toolbar's filter button while every filter keeps its first option. */
    @JvmField val notFilteredIcon = R.drawable.search_filter_icon
}
