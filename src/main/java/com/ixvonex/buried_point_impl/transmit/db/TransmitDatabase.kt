/*
 * Provides the transmit Room database "LanvoTixTransmit.db" as one lazily built instance with a
 * TransmitDao. It needs LanvoTixApp's stored context first, and because it has no migrations, any
 * version upgrade recreates its tables through the destructive fallback.
 */
package com.ixvonex.buried_point_impl.transmit.db

import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvonex.buried_point_impl.init.LanvoTixApp
import dao.TransmitDao

abstract class TransmitDatabase : RoomDatabase() {

    companion object {
        private val databaseLazy = lazy(DatabaseFactory())

        fun getInstance() = databaseLazy.value
        /**
         * The renamed getter avoids a JVM signature clash with getInstance().
         */
        @get:JvmName("instance") val instance get() = databaseLazy.value
    }

    abstract fun getTransmitDao(): TransmitDao

    class DatabaseFactory : Function0<TransmitDatabase> {
        override fun invoke(): TransmitDatabase {
            return Room.databaseBuilder(LanvoTixApp.getContext()!!, TransmitDatabase::class.java, "LanvoTixTransmit.db")
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }
}
