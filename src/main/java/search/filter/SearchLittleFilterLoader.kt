/*
 * Builds one entity per TypeFilter option of the Type category and drops options of any other
 * kind.
 */
package search.filter

import app.searchfilter.SearchFilterType
import filter.TypeFilter

class SearchLittleFilterLoader {
    fun getFilterEntities(): List<SearchLittleFilterEntity> {
        return SearchFilterType.Type.getOptions()
            .filterIsInstance<TypeFilter>()
            .map { SearchLittleFilterEntity(it) }

    }
}
