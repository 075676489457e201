/*
 * Defines search-history storage: listing all entries, inserting, deleting by search text, and
 * clearing.
 */
package app.searchhistory

interface HistoryStore {
    fun getAll(): List<HistoryEntry>

    fun insert(todo: HistoryEntry)

    fun delete(searchContent: String)

    fun clear()
}
