/*
 * Keeps the Application from onPreCreate in ShareApp.app; reading it before that call throws,
 * since it is lateinit.
 */
package com.ixvonex.module.share_impl

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class ShareApp : IBusinessAppInitializer {

    companion object {
        lateinit var app: Application
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        ShareApp.app = app
    }
}
