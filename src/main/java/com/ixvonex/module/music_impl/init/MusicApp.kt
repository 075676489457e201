/*
 * Captures the Application in onPreCreate so that other music code can fetch it through getApp.
 * Because app is lateinit, calling getApp before onPreCreate throws.
 */
package com.ixvonex.module.music_impl.init

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class MusicApp : IBusinessAppInitializer {

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        MusicApp.app = app
    }


    companion object {
        private lateinit var app: Application

        fun getApp(): Application {
            return app
        }
    }
}
