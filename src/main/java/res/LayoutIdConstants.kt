package res

import free.tube.premium.dzapk.R

/** Written for the build: layouts, with the members its callers use. */
object LayoutIdConstants {
    @JvmField val NotificationLayoutId = R.layout.search_bar_notification
    /** The search list's empty row (layout_search_content_empty_item). */
    @JvmField val empty = R.layout.empty
    /** A search history row (layout_history_item) and a suggestion row (layout_associate_item). */
    @JvmField val itemCard = R.layout.layout_history_item
    @JvmField val thumbnailItem = R.layout.layout_associate_item
}
