/*
 * Represents one filter category's tab. It holds the category (tid), the frame it fills, the
 * FilterConditionFragment class and an argument Bundle that carries the category under
 * "search_type_key". It tracks selected options, starting with the category's first option. It
 * also computes filterOptions from the current choices and sort parameter keys, caching each
 * chosen option's set in a caller-owned map. Equality and hashing use only tid and frameLayoutId,
 * so two entities for the same category and frame are equal whatever their selections.
 */
package app.searchfilter

import android.os.Bundle
import app.flexbox.BottomTabItem
import filter.FilterConditionFragment
import filter.FilterOption

class SearchFilterEntity(val tid: FilterCategory, val frameLayoutId: Int) : BottomTabItem {

    val entityClass = FilterConditionFragment::class.java

    fun toBundle(): Bundle {
        return Bundle().apply {
            putSerializable("search_type_key", tid)
        }
    }

    // Starts with the first option of the category
    val selectedOptions = mutableSetOf<FilterOption>().apply {
        // Throws if the category lists no options.
        add(tid.fids[0])
    }
    var filterOptions: Set<FilterOption> = emptySet()
        private set

    fun updateFilters(
        pitchOn: Set<FilterOption>?,
        disableMap: MutableMap<FilterOption, MutableSet<FilterOption>>,
        filterFunction: SearchSortManager
    ) {

        // filterOptions becomes the union of one set per chosen option. A null pitchOn gives an
        // empty set, and an empty pitchOn also gives an empty set.
        filterOptions = pitchOn?.map { selected ->
            disableMap.getOrPut(selected) {
                FilterOption.getAllOptions().apply {
                    // Remove all filter options for the same parent
                    val pos =
                        selected.getGroup().fids
                    removeAll(pos)
                    // Remove sort options
                    val sortBys = SearchFilterType.SortBy.fids
                    removeAll(sortBys)
                    val disables = filterFunction.sortParams.keys
                        .asSequence()
                        .filter {
                            // Each key is sliced with this entity's own tid positions, not the
                            // chosen option's category. For Type (2 to 4), characters 2 and 3 are
                            // compared with selected.code as a string. A key shorter than endPos
                            // throws. Matching keys are split on "_" and their pieces are
                            // collected.
                            it.substring(
                                tid.startPos,
                                tid.endPos
                            ) == selected.code.toString()
                        }
                        .map { it.split("_") }
                        .flatten()
                    val iterator2 = disables.iterator()
                    for (value in iterator2) {
                        // For each piece, only the first option whose code string matches it is
                        // removed. The loop stops early once the set is empty.
                        val lastOrNull = this.find { it.code.toString() == value }
                        lastOrNull?.let { remove(it) }
                        if (this.isEmpty()) break
                    }
                }
            }
        }?.flatten()?.toSet() ?: emptySet()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SearchFilterEntity) return false

        if (tid != other.tid) return false
        if (frameLayoutId != other.frameLayoutId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tid.hashCode()
        result = 31 * result + frameLayoutId
        return result
    }

    override fun toString(): String {
        return "SearchFilterEntity(tid=${tid}, frameLayoutId=$frameLayoutId)"
    }
}
