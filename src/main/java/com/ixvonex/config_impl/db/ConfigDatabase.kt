/*
 * Room database stored as Config.db. Its single instance is built lazily on the first getInstance
 * call and allows main-thread queries. ConfigApp.context must be set by then or the !! throws.
 */
package com.ixvonex.config_impl.db

import com.ixvonex.config_impl.init.ConfigApp
import androidx.room.Room
import androidx.room.RoomDatabase
import app.config.store.TodoStore

abstract class ConfigDatabase : RoomDatabase(){
    abstract fun getConfigDao() : TodoStore
    companion object{
        private val databaseLazy = lazy {
            Room.databaseBuilder(
                ConfigApp.context!!, ConfigDatabase::class.java,"Config.db"
            ).allowMainThreadQueries().build()
        }

        fun getInstance() = databaseLazy.value
    }
}
