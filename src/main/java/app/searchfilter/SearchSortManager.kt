package app.searchfilter

import app.search.RatingFilter
import app.search.SearchFilterRelevance
import app.search.UploadDateFilter
import app.search.ViewCountFilter
import filter.SortFilter

/**
 * Search sort manager, unified management of four sort filters
 */
class SearchSortManager {
    /**
     * Holders are created on first access, so unused sort orders never build a filter.
     */
    val relevanceHolder by lazy { SearchFilterRelevance() }
    val uploadDateHolder by lazy { UploadDateFilter() }
    val viewCountHolder by lazy { ViewCountFilter() }
    val ratingHolder by lazy { RatingFilter() }

    // Current selected sort order
    var sortOrder: SortFilter = SortFilter.Relevance

    /**
     * Get current sort parameters
     */
    val sortParams: Map<String, String>
        get() = when (sortOrder) {
            // Only the holder that matches sortOrder is touched here.
            SortFilter.Relevance -> relevanceHolder.buildParams()
            SortFilter.UploadDate -> uploadDateHolder.buildParams()
            SortFilter.ViewCount -> viewCountHolder.buildParams()
            SortFilter.Rating -> ratingHolder.buildParams()
        }

    /**
     * Forces creation of all four lazy holders and calls buildParams on each.
     */
    fun resetAll() {
        relevanceHolder.buildParams()
        uploadDateHolder.buildParams()
        viewCountHolder.buildParams()
        ratingHolder.buildParams()
    }

    companion object {
        /** Reads the four sort tables (stored remote values over the built-in ones) ahead of the first search. */
        fun createFromPref() = SearchSortManager().resetAll()

        /**
         * Calls each filter class's companion reset, not this instance's holders.
         */
        fun clearCaches() {
            SearchFilterRelevance.reset()
            UploadDateFilter.reset()
            ViewCountFilter.reset()
            RatingFilter.reset()
        }
    }
}
