/*
 * Defines the five search filter categories. Each has a title string, an ordered option list and
 * the slice of a sort parameter key that holds its code. SearchFilterEntity.updateFilters reads a
 * key with substring(startPos, endPos), so endPos is exclusive. SortBy reads one character at
 * index 0, and the others read two characters each, at 2–3, 5–6, 8–9 and 11–12, with one unread
 * index between slices. Index 0 of each option list is the option an entity starts with selected,
 * so reordering a list changes the default choice.
 */
package app.searchfilter

import com.ixvonex.module.search_impl.R
import filter.*

enum class SearchFilterType : FilterCategory {

    SortBy {
        override val startPos = 0
        override val endPos = 1
        override val textRes = R.string.search_filter_sort_by

        override val fids: List<FilterOption> = listOf(
            SortFilter.Relevance,
            SortFilter.UploadDate,
            SortFilter.ViewCount,
            SortFilter.Rating
        )
    },
    Type {
        override val startPos = 2
        override val endPos = 4
        override val textRes = R.string.search_filter_type

        override val fids: List<FilterOption> = listOf(
            TypeFilter.All,
            TypeFilter.Video,
            TypeFilter.Channel,
            TypeFilter.Playlist,
            TypeFilter.Movie
        )
    },
    UploadDate {
        override val startPos = 5
        override val endPos = 7
        override val textRes = R.string.search_filter_upload_date

        override val fids: List<FilterOption> = listOf(
            DateFilter.Anytime,
            DateFilter.LastHour,
            DateFilter.Today,
            DateFilter.ThisWeek,
            DateFilter.ThisMonth,
            DateFilter.ThisYear
        )
    },
    Duration {
        override val startPos = 8
        override val endPos = 10
        override val textRes = R.string.search_filter_duration

        override val fids: List<FilterOption> = listOf(
            DurationFilter.Any,
            DurationFilter.Short,
            DurationFilter.Long
        )
    },
    Features {
        override val startPos = 11
        override val endPos = 13
        override val textRes = R.string.search_filter_features

        override val fids: List<FilterOption> = listOf(
            FeatureFilter.Default,
            FeatureFilter.Live,
            FeatureFilter._4K,
            FeatureFilter.HD,
            FeatureFilter.Subtitles_CC,
            FeatureFilter.CreativeCommons,
            FeatureFilter._360,
            FeatureFilter.VR180,
            FeatureFilter._3D,
            FeatureFilter.HDR,
            FeatureFilter.Location,
            FeatureFilter.Purchased
        )
    }
}
