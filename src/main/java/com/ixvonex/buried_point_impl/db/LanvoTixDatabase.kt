/*
 * Holds the tracking database "LanvoTix.db" as one lazily built Room instance exposing consumer
 * and event DAOs. getInstance() and instance read the same synchronized lazy, so DatabaseFactory
 * runs once per process.
 */
package com.ixvonex.buried_point_impl.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixvonex.buried_point_impl.init.LanvoTixApp
import consumer.ConsumerDao
import producer.ProducerDao as EventDao

abstract class LanvoTixDatabase : RoomDatabase() {

    companion object {
        private val databaseLazy = lazy(DatabaseFactory)

        fun getInstance() = databaseLazy.value
        /**
         * The JvmName rename is required: without it the getter would compile to getInstance() and
         * clash with the function above.
         */
        @get:JvmName("instance") val instance get() = databaseLazy.value
    }

    abstract val consumerDao: ConsumerDao

    abstract val eventDao: EventDao

    object DatabaseFactory : Function0<LanvoTixDatabase> {
        override fun invoke(): LanvoTixDatabase {
            // Built on the first getInstance() call. The !! throws if
            // LanvoTixApp.attachBaseContext has not run yet.
            return Room.databaseBuilder(LanvoTixApp.getContext()!!, LanvoTixDatabase::class.java, "LanvoTix.db")
                .fallbackToDestructiveMigration()
                .addMigrations(SendCountMigration(1, 2))
                .build()
        }

        class SendCountMigration(from: Int, to: Int) : Migration(from, to) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite accepts an added NOT NULL column only with a non-null default, so every
                // existing row gets send_count 1.
                database.execSQL("ALTER TABLE buried_point_consumer_table ADD COLUMN send_count INTEGER NOT NULL DEFAULT 1")
            }
        }
    }
}
