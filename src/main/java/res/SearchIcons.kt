package res

import free.tube.premium.dzapk.R

/** The toolbar's filter button once a filter is set. */
object SearchIcons {
    @JvmField val filteredIcon = R.drawable.search_filter_icon_on
}
