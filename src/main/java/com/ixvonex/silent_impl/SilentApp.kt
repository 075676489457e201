package com.ixvonex.silent_impl

import android.app.Application
import android.content.Context
import app.silent.lifecycle.SilentActivityLifecycleCallbacks
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

/**
 * The silent-download module's initializer: keeps the app for the module and has each launch
 * reported (SilentActivityLifecycleCallbacks), which starts the silent downloads.
 */
class SilentApp : IBusinessAppInitializer {

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        SilentApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(SilentActivityLifecycleCallbacks())
    }

    companion object {
        lateinit var app: Application

        fun getContext(): Context = app
    }
}
