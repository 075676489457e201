/*
 * Room database holding locally recorded recent history in LocalRecent.db, built on first use from
 * the history module's application context.
 */
package com.ixvonex.module.history_impl.local_recent.db

import com.ixvonex.module.history_impl.init.HistoryApp
import data.recent.LocalRecentDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class LocalRecentDatabase : RoomDatabase() {

    abstract fun localRecentDao(): LocalRecentDao

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls to getInstance build
         * only one database.
         */
        private val instanceLazy = lazy {
            Room.databaseBuilder(
                HistoryApp.app,
                LocalRecentDatabase::class.java,
                "LocalRecent.db"
            ).build()
        }

        fun getInstance(): LocalRecentDatabase {
            return instanceLazy.value
        }
    }
}
