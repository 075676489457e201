/*
 * Holds one Room database named Search.db, built on the first getInstance call and reused
 * afterwards; its history DAO stores search history.
 */
package com.ixvonex.module.search_impl.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvonex.base_impl.init.BaseApp
import app.searchhistory.HistoryStore

abstract class SearchDatabase : RoomDatabase() {
    companion object {
        /**
         * allowMainThreadQueries lets DAO calls such as clearAll run on the main thread.
         */
        private val instanceLazy = lazy {
            Room.databaseBuilder(
                BaseApp.app,
                SearchDatabase::class.java,
                "Search.db"
            ).allowMainThreadQueries().build()
        }

        fun getInstance(): SearchDatabase {
            return instanceLazy.value
        }
    }

    abstract val historyDao: HistoryStore
}
