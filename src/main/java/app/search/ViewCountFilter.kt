package app.search

/**
 * Sort by view count. Its table is the rating table with the sort field set to view count: keys
 * start with 2 instead of 3, and the first protobuf field (sort order) is 3 instead of 1.
 */
class ViewCountFilter : FilterMapSetting(
    "search_filter_view_count",
    "search_filter_view_count",
) {
    override val defaultFilterMap: Map<String, String>
        get() = table

    companion object {
        private val table by lazy {
            RatingFilter.getRatingMap().entries.associate { (key, sp) ->
                "2" + key.substring(1) to "CAM" + sp.substring(3)
            }
        }

        fun reset() {}
    }
}
