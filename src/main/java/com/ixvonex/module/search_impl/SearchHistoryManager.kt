/*
 * Clears all stored search history through the history DAO of the shared SearchDatabase.
 */
package com.ixvonex.module.search_impl

import com.ixvonex.module.search_impl.db.SearchDatabase
import com.ixvonex.module.search_interface.ISearchHistoryManager

class SearchHistoryManager : ISearchHistoryManager {
    override fun clearAll() {
        SearchDatabase.getInstance().historyDao.clear()
    }
}
