/*
 * Room database over a single message entity table, stored in NTMessage.db and shared as one
 * lazily built instance.
 */
package com.ixvonex.module.push_impl.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixvonex.module.push_impl.PushApp
import app.message2.NtMessageDao
import app.notify.NtMessageEntity as NTMessageEntity

@Database(
    entities = [NTMessageEntity::class],
    version = 2
)
abstract class NTMessageDatabase : RoomDatabase() {
    abstract val messageDao: NtMessageDao

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * instance. The !! throws if PushApp has no application yet.
         */
        private val instanceLazy: Lazy<NTMessageDatabase> = lazy {
            androidx.room.Room.databaseBuilder(
                PushApp.getApp()!!,
                NTMessageDatabase::class.java,
                "NTMessage.db"
            )
                .build()
        }

        fun getInstance(): NTMessageDatabase {
            return instanceLazy.value
        }
    }
}
