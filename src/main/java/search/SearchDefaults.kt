package search

/** Defaults of the search history. */
object SearchDefaults {
    /** Searches the history keeps: SearchHistoryManager drops the oldest past it. */
    const val HISTORY_LIMIT = 20
}
