/*
 * Acts as the tracking module's startup hook. It keeps the base Context and the Application in
 * companion fields. In onCreate it registers four activity lifecycle callbacks, registers
 * LanvoTixDomain with IHostManager, then starts the delayed log consumer. Both Room databases in
 * this module are built from the stored context, so their first use must come after
 * attachBaseContext. The trim, low-memory and post-create overrides only call the interface
 * defaults.
 */
package com.ixvonex.buried_point_impl.init

import app.analytics5.LanvoTixDomain
import app.analytics5.LanvoTixTracker
import app.analytics5.ColdHotLifecycleCallbacks
import app.analytics5.OnTimeTracker
import app.analytics5.OriginLifecycleCallbacks
import android.app.Application
import android.content.Context
import app.garnevex.LanvoTixLogUploader
import com.ixvonex.modularization.appcall.IComponentsAppInitializer
import com.ixvonex.network_interface.IHostManager
import app.init.InitPriority

/**
 * 埋点模块的application initializer，实现IComponentsAppInitializer。
 */
class LanvoTixApp : IComponentsAppInitializer {

    /**
     * getApp and getApplication return the same field, which stays null until onPreCreate runs.
     */
    companion object {
        private var context: Context? = null
        private var app:Application? = null

        fun getContext() = context
        fun getApp() = app
        fun getApplication() = app
    }

    override val priority: InitPriority get() {
        return InitPriority.Low
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Must be set before anything opens LanvoTixDatabase or TransmitDatabase.
        context = base
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        LanvoTixApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        // Android invokes these callbacks in the order they are registered.
        app.registerActivityLifecycleCallbacks(OnTimeTracker)
        app.registerActivityLifecycleCallbacks(LanvoTixTracker())
        app.registerActivityLifecycleCallbacks(OriginLifecycleCallbacks)
        app.registerActivityLifecycleCallbacks(ColdHotLifecycleCallbacks())
        IHostManager.registerHost(LanvoTixDomain())
        LanvoTixLogUploader.getDelayConsumer().consume()
    }

    override fun onPostCreate(app: Application) {
        super.onPostCreate(app)
    }

    override fun onTrimMemory(app: Application, level: Int) {
        super.onTrimMemory(app, level)
    }

    override fun onLowMemory(app: Application) {
        super.onLowMemory(app)
    }
}
