package lifecycle

/** The layout settings a list view model gives its list binding: columns and automatic load-more. */
interface PlaylistItemList {
    val spanCountLiveData: ObservableField<Int>

    fun isAutoLoad(): Boolean
}
