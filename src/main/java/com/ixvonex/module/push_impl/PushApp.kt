/*
 * Application initializer that keeps the Application in a companion field and sets up push
 * handling at startup. In onPreCreate it saves the app. In onCreate it registers a push domain
 * host and two activity lifecycle callbacks. The remaining overrides only call through to super.
 */
package com.ixvonex.module.push_impl

import android.app.Application
import android.content.Context
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import com.ixvonex.network_interface.IHostManager
import app.push3.FcmInitializer
import caltevel.PushDomainConfig
import app.push2.PushLifecycleModule

class PushApp :
    IBusinessAppInitializer {
    companion object {
        /**
         * Because the field is lateinit, calling getApp before onPreCreate has run throws.
         */
        private lateinit var app: Application
        fun getApp() = app
    }

    override val priority get() = super.priority


    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        PushApp.app = app
    }


    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        // This runs in onCreate, after onPreCreate has stored the app, so code reached from here
        // can rely on getApp.
        IHostManager.registerHost(PushDomainConfig())
        app.registerActivityLifecycleCallbacks(PushLifecycleModule())
        app.registerActivityLifecycleCallbacks(FcmInitializer())
    }

    override fun onPostCreate(app: Application) {
        super.onPostCreate(app)
    }

    override fun onLowMemory(app: Application) {
        super.onLowMemory(app)
    }

    override fun onTrimMemory(app: Application, level: Int) {
        super.onTrimMemory(app, level)
    }

}
