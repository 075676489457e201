package searchconfig

import android.text.InputType

/** Defaults of the search toolbar and the filter panel's sort row. */
object SearchDefaults {
    /** The filter button while no filter is set. */
    @JvmField val toolbarIcon = res.SearchDefaults.notFilteredIcon
    /** A single-line text query. */
    @JvmField val inputType = InputType.TYPE_CLASS_TEXT
    /** Position of Relevance in SearchFilterType.SortBy's options. */
    const val DEFAULT_SORT_FID_POSITION = 0
    /** Position of UploadDate in SearchFilterType.SortBy's options. */
    const val SORT_BY_UPLOAD_DATE_POSITION = 1
}
