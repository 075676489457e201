/*
 * Keeps one Room database named "ConfigDialog.db" for the whole process and exposes its configDao.
 * The instance is built from ConfigDialogApp's context on the first read of instance, and the
 * default lazy keeps concurrent first reads from building it twice.
 */
package com.ixvonex.module.config_dialog_impl.dao

import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvonex.module.config_dialog_impl.ConfigDialogApp
import app.dialog.DialogDao

abstract class ConfigDialogDatabase : RoomDatabase() {
    abstract val configDao: DialogDao

    companion object {

        private val instanceLazy: Lazy<ConfigDialogDatabase> = lazy {
            Room.databaseBuilder(
                ConfigDialogApp.getApp(),
                ConfigDialogDatabase::class.java,
                "ConfigDialog.db"
            )
                .fallbackToDestructiveMigration()
                .build()

        }

        val instance: ConfigDialogDatabase
            get() = instanceLazy.value
    }
}
