package com.ixvonex.modulle.floating_ball_interface.db

import com.ixvonex.base_impl.init.BaseApp
import app.floatball.EntityStore
import j3.e_2
import j3.f_2

abstract class FloatingBallDatabase: f_2(){

    abstract fun getDao(): EntityStore

    companion object{
        // Room.databaseBuilder(context, class, name).build()
        private val databaseLazy: Lazy<FloatingBallDatabase> = lazy {
            e_2.a(BaseApp.app, FloatingBallDatabase::class.java, "FloatingBall.db")
                .d()
        }
        /**
         * The lazy block runs on the first call only, so BaseApp.app must be set by then.
         * Concurrent callers share the single instance.
         */
        fun getInstance(): FloatingBallDatabase = databaseLazy.value
    }

}
