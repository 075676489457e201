package app.searchfilter

import androidx.annotation.StringRes
import filter.FilterOption
import java.io.Serializable

interface FilterCategory : Serializable {

    companion object {
        /**
         * Lists the same five entries as SearchFilterType; an entry added there must be added here
         * too.
         */
        // Built on each read: a stored set made while SearchFilterType is still initializing (an
        // interface with default methods initializes before its implementing class) holds nulls.
        val allTypes get() = setOf(
            SearchFilterType.SortBy,
            SearchFilterType.Type,
            SearchFilterType.UploadDate,
            SearchFilterType.Duration,
            SearchFilterType.Features
        )

        fun getAll(): Set<FilterCategory> = allTypes
    }

    @get:StringRes
    val textRes: Int

    /**
     * Start index of this category's code within a sort parameter key
     */
    val startPos: Int

    /**
     * Exclusive end index, passed to substring together with startPos.
     */
    val endPos: Int

    /**
     * Must not be empty; the first entry is the default selection.
     */
    val fids: List<FilterOption>

    fun getOptions(): List<FilterOption> = fids
}
