/*
 * Builds the five filter tabs in display order, pairing each SearchFilterType with its frame id.
 * Each call returns new entities with fresh selections.
 */
package app.searchfilter

import com.ixvonex.module.search_impl.R

class SearchFilterFactory {

    fun createFilters(): List<SearchFilterEntity> {
        return listOf(
            SearchFilterEntity(SearchFilterType.SortBy, R.id.fl_sort_by),
            SearchFilterEntity(SearchFilterType.Type, R.id.fl_type),
            SearchFilterEntity(SearchFilterType.UploadDate, R.id.fl_upload_date),
            SearchFilterEntity(SearchFilterType.Duration, R.id.fl_duration),
            SearchFilterEntity(SearchFilterType.Features, R.id.fl_features)
        )
    }
}
