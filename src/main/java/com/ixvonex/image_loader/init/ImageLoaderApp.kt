/*
 * Frees Glide's in-memory image caches when the application reports memory pressure, passing
 * low-memory and trim callbacks on to Glide after the default logging in IAppInitializer.
 */
package com.ixvonex.image_loader.init

import android.app.Application
import android.content.ComponentCallbacks2
import com.bumptech.glide.Glide
import com.ixvonex.modularization.appcall.IComponentsAppInitializer

internal class ImageLoaderApp : IComponentsAppInitializer {

    override fun onLowMemory(app: Application) {
        super.onLowMemory(app)
        Glide.get(app).clearMemory()
    }

    override fun onTrimMemory(app: Application, level: Int) {
        super.onTrimMemory(app, level)
        // When the UI is hidden the whole memory cache is cleared; any other level lets Glide
        // decide how much to trim.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(app).clearMemory()
        } else {
            Glide.get(app).trimMemory(level)
        }
    }
}
