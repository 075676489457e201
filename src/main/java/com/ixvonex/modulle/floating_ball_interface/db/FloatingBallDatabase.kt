/*
 * Room database in FloatingBall.db that exposes an EntityStore DAO, built on the first getInstance
 * call with BaseApp.app as context.
 */
package com.ixvonex.modulle.floating_ball_interface.db

import com.ixvonex.base_impl.init.BaseApp
import app.floatball.EntityStore
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class FloatingBallDatabase: RoomDatabase(){

    abstract fun getDao(): EntityStore

    companion object{
        /**
         * The default lazy is synchronized, so concurrent first calls share one build.
         */
        private val databaseLazy: Lazy<FloatingBallDatabase> = lazy {
            Room.databaseBuilder(BaseApp.app, FloatingBallDatabase::class.java, "FloatingBall.db")
                .build()
        }
        fun getInstance(): FloatingBallDatabase = databaseLazy.value
    }

}
