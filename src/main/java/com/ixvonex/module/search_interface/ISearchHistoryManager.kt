/*
 * Loads the search history service as soon as the companion initializes and hands out that same
 * instance each time; its only operation is clearAll.
 */
package com.ixvonex.module.search_interface

import app.service.AppServiceLoader
import com.ixvonex.modularization.IKeepAutoService

interface ISearchHistoryManager : IKeepAutoService {
    fun clearAll()

    companion object {
        private val unmodifiedHistoryManager: ISearchHistoryManager = ISearchHistoryManager::class.java.AppServiceLoader()

        fun getHistoryManager(): ISearchHistoryManager {
            return unmodifiedHistoryManager
        }
    }
}
