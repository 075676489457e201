/*
 * Hooks this module into app start-up: the pre-create step stores the Application for getApp, and
 * the create step registers MinimalistModeCallbacks for all activity lifecycle events.
 */
package com.ixvonex.module.risk_impl

import android.app.Application
import app.runtime.MinimalistModeCallbacks
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class RiskApp: IBusinessAppInitializer {

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        RiskApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(MinimalistModeCallbacks)
    }

    companion object {
        private lateinit var app: Application

        /**
         * Throws if called before onPreCreate has run, because the lateinit field is still unset.
         */
        fun getApp(): Application {
            return app
        }
    }

}
