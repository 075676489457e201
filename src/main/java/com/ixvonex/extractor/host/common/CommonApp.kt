/*
 * Keeps the Application passed to onPreCreate in a static field so code without its own context,
 * such as ITagHelper opening assets, can reach it. The other lifecycle hooks only run the
 * interface defaults.
 */
package com.ixvonex.extractor.host.common

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class CommonApp : IBusinessAppInitializer {
    companion object {
        lateinit var app: Application
    }

    override fun onLowMemory(app: Application) {
        super.onLowMemory(app)
    }

    override fun onPostCreate(app: Application) {
        super.onPostCreate(app)
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        // This must run before anything reads CommonApp.app, because the lateinit field throws
        // until it is assigned.
        CommonApp.app = app
    }

    override fun onTrimMemory(app: Application, level: Int) {
        super.onTrimMemory(app, level)
    }
}
