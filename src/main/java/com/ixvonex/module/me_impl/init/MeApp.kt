/*
 * At application start, runs the inherited onCreate step, then registers MeActivityCallbacks to
 * receive every activity's lifecycle events.
 */
package com.ixvonex.module.me_impl.init

import android.app.Application
import app.me.MeActivityCallbacks
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class MeApp : IBusinessAppInitializer {

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(MeActivityCallbacks())
    }
}
