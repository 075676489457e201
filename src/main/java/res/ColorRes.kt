package res

import free.tube.premium.dzapk.R

/** Written for the build: search filter chip colours, with the members its callers use. */
object ColorRes {
    @JvmField val search_filter_text_color = R.color.search_filter_text_color
    @JvmField val search_filter_selected = R.color.search_filter_selected
    @JvmField val search_filter_disable = R.color.search_filter_disable
    @JvmField val search_filter_selected_background = R.drawable.search_filter_selected_background
}
