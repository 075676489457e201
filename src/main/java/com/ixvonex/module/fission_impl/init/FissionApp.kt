/*
 * Module startup hook: onPreCreate stores the Application in the companion for static access, and
 * onCreate registers three activity lifecycle callbacks and starts watching member changes.
 */
package com.ixvonex.module.fission_impl.init

import android.app.Application
import app.fans2.ClubDeeplinkCallbacks
import app.fans2.ClubGrowthMonitor
import app.fans2.FansLifecycleCallback
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import fans2.FansFeatureGate

class FissionApp : IBusinessAppInitializer {

    companion object {
        /**
         * Reading this before onPreCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        FissionApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(FansLifecycleCallback())
        app.registerActivityLifecycleCallbacks(ClubGrowthMonitor)
        app.registerActivityLifecycleCallbacks(ClubDeeplinkCallbacks())
        FansFeatureGate.observeMemberChanges()
    }
}
