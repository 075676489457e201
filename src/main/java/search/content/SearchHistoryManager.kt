/*
 * Keeps search history in an in-memory cache that is mirrored into the SearchDatabase history
 * table, and merges it with remote suggestions. loadHistoryIntoCache fills the cache from the
 * database, and addToCache and removeFromCache change it. Each put, eviction or removal also
 * writes to or deletes from the database. allItems returns the history entries matching keyword,
 * followed by the suggestions from the last fetchSuggestions call, so keyword should be set before
 * either is used.
 */
package search.content

import app.searchhistory.HistoryEntry
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.search_impl.db.SearchDatabase
import logging.Logger
import config.StartupSettings

private typealias HistoryItem = SearchHistoryItem

class SearchHistoryManager {
    /**
     * Orders by updateTime ascending; the casts mean it works only for HistoryEntry values and
     * throws ClassCastException for anything else.
     */
    class HistoryTimeComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((a as HistoryEntry).updateTime, (b as HistoryEntry).updateTime)
        }
    }

    /**
     * Serves as the prefix for filtering history and the query for suggestions; null matches every
     * history entry, because startsWith("") is true.
     */
    var keyword: String? = null
    var suggestions: List<SuggestionItem>? = null

    private fun deleteHistoryRecord(searchContent: String) {
        SearchDatabase.getInstance().historyDao.delete(searchContent)
    }

    /**
     * Read again on each addToCache call, so turning the switch off stops new entries but keeps
     * existing ones.
     */
    private fun isHistoryEnabled(): Boolean {
        return StartupSettings.searchHistorySwitch().value
    }

    val allItems: List<TextItem>
        get() {
            val result = mutableListOf<TextItem>()
            // History comes first, then suggestions, which are not filtered by keyword here.
            result.addAll(filterCache())
            suggestions?.let { result.addAll(it) }
            return result
        }

    // Access-ordered cache of at most 20 searches; every change is mirrored to the database
    private val historyCache = object: LinkedHashMap<String, HistoryItem>(32, 0.75f, true){
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, HistoryItem>?): Boolean {
            // With access order the eldest entry is the least recently read or written search;
            // adding a 21st key evicts it, and a failed delete is only logged.
            val res = size > 20
            if(res && eldest != null){
                try {
                    deleteHistoryRecord(eldest.key)
                } catch (e: Exception) {
                    Logger.i(e)
                }
            }
            return res
        }

        override fun put(key: String, value: HistoryItem): HistoryItem? {
            try {
                // A database failure is only logged, so the entry still enters the cache even if
                // no row was written.
                insertHistoryRecord(HistoryEntry(key, System.currentTimeMillis()))
            } catch (e: Exception) {
                Logger.i(e)
            }
            return super.put(key, value)
        }

        override fun remove(key: String): HistoryItem? {
            // Unlike put, a database error here propagates before super.remove, so the cache entry
            // stays.
            deleteHistoryRecord(key)
            return super.remove(key)
        }

        // This two-argument form does not touch the database.
        override fun remove(key: String, value: HistoryItem): Boolean {
            return super.remove(key, value)
        }
    }

    private fun insertHistoryRecord(history: HistoryEntry) {
        SearchDatabase.getInstance().historyDao.insert(history)
    }

    private fun loadHistory(): List<HistoryEntry>? {
        return try {
            // Any exception yields an empty list, so loading then adds nothing.
            SearchDatabase.getInstance().historyDao.getAll()
        } catch (e: Exception) {
            listOf()
        }
    }

    // Cached entries starting with the current keyword, most recent first
    private fun filterCache() : List<HistoryItem>{
        val filterCache = linkedMapOf<String,HistoryItem>()
        historyCache.forEach {
            // forEach reads without changing access order; with keyword "ab", "abc" is kept and
            // "xab" dropped.
            if(it.key.startsWith(keyword?:""))
                filterCache[it.key] = it.value
        }
        return filterCache.values.reversed()
    }

    fun loadHistoryIntoCache(){
        // Ascending updateTime makes the newest record the most recently used; each goes through
        // put, so it is written back with the current time, and beyond 20 the oldest are evicted
        // and deleted.
        loadHistory()?.sortedWith(HistoryTimeComparator())?.forEach {
            historyCache[it.searchContent] = HistoryItem(it.searchContent)
        }
    }

    fun removeFromCache(key:String){
        historyCache.remove(key)
    }

    suspend fun fetchSuggestions() {
        // A null response leaves suggestions null, which allItems treats as none; a null keyword
        // is sent as an empty string.
        suggestions = IYtbDataService.search.requestAssociate(keyword.orEmpty())?.map {
            SuggestionItem(it)
        }
    }

    fun addToCache(content:String){
        // With history disabled, the search is neither cached nor stored.
        if (!isHistoryEnabled()) return

        historyCache[content] = HistoryItem(content)
    }
}
