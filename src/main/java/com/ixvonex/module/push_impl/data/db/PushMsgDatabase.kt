/*
 * Room database in PushMsg.db with two tables, exposing one DAO per entity and shared as a single
 * lazily built instance. Opening a version 1 file runs MIGRATION_1_2 before any DAO query, so the
 * trending entity must match the table as that migration leaves it.
 */
package com.ixvonex.module.push_impl.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixvonex.module.push_impl.PushApp
import app.message2.TrendingMessageDao
import app.message2.YtbMessageDao
import app.notify.TrendingMsgEntity as TrendingMessageEntity
import app.notify.YtbMsgEntity as YtbMessageEntity

@Database(
    entities = [YtbMessageEntity::class, TrendingMessageEntity::class],
    version = 2
)
abstract class PushMsgDatabase : RoomDatabase() {
    abstract val pushMsgDao: YtbMessageDao
    abstract val trendingDao: TrendingMessageDao

    companion object {
        /**
         * Built once, on the first getInstance call. The !! throws if PushApp has no application
         * at that moment.
         */
        private val instanceLazy: Lazy<PushMsgDatabase> = lazy {
            androidx.room.Room.databaseBuilder(
                PushApp.getApp()!!,
                PushMsgDatabase::class.java,
                "PushMsg.db"
            )
                .addMigrations(MIGRATION_1_2)
                .build()
        }

        fun getInstance(): PushMsgDatabase {
            return instanceLazy.value
        }

        // Adds the "type" column to the trending table
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite accepts NOT NULL in ADD COLUMN only when a default is given, and every
                // existing row receives that default.
                database.execSQL("ALTER TABLE trending_msg_table ADD COLUMN type TEXT NOT NULL DEFAULT ''")
            }
        }
    }
}
