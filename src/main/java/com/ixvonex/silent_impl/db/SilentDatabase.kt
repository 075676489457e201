package com.ixvonex.silent_impl.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvonex.silent_impl.SilentApp
import silent.task.SilentTask

@Database(entities = [SilentTask::class], version = 1, exportSchema = false)
abstract class SilentDatabase : RoomDatabase() {

    abstract val taskDao: TaskDao

    companion object {
        /**
         * Built on first use, so SilentApp.app must be set by then. Queries may run on the main
         * thread: the config dialog asks for an install (pullInstall) from its click.
         */
        val instance: SilentDatabase by lazy {
            Room.databaseBuilder(SilentApp.app, SilentDatabase::class.java, "silent.db")
                .allowMainThreadQueries()
                .build()
        }
    }
}
