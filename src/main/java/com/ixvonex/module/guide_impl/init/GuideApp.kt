/*
 * Stores the Application during onPreCreate so module code can reach it; reading app before that
 * call throws.
 */
package com.ixvonex.module.guide_impl.init

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

internal class GuideApp : IBusinessAppInitializer {
    companion object {
        lateinit var app : Application
            private set
    }
    override fun onPreCreate(app : Application) {
        super.onPreCreate(app)
        GuideApp.app = app
    }
}
