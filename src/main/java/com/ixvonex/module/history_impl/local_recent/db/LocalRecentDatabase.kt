package com.ixvonex.module.history_impl.local_recent.db

import com.ixvonex.module.history_impl.init.HistoryApp
import data.recent.LocalRecentDao
import j3.e_2
import j3.f_2

abstract class LocalRecentDatabase : f_2() {

    abstract fun localRecentDao(): LocalRecentDao

    companion object {
        /**
         * Built on the first getInstance call; lazy's default synchronized mode gives concurrent
         * callers one shared instance.
         */
        private val instanceLazy = lazy {
            e_2.a(
                HistoryApp.getApp(),
                LocalRecentDatabase::class.java,
                "LocalRecent.db"
            ).d()
        }

        fun getInstance(): LocalRecentDatabase {
            return instanceLazy.value
        }
    }
}
