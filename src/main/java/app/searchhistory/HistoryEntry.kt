/*
 * Holds one search-history record whose equality and hash cover both the search text and the
 * update time, so the same text saved at two times gives two unequal entries.
 */
package app.searchhistory

class HistoryEntry(val searchContent: String, val updateTime: Long) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is HistoryEntry -> searchContent == other.searchContent
                && updateTime == other.updateTime
        else -> false
    }

    override fun hashCode(): Int = searchContent.hashCode() * 31 +
            this.updateTime.hashCode()

    override fun toString(): String = "History(searchContent=$searchContent, updateTime=$updateTime)"
}
