/*
 * Keeps the Application given to onPreCreate in a companion field readable from anywhere; it stays
 * null until onPreCreate runs.
 */
package com.ixvonex.module.download_interface.init

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class DownloadApp : IBusinessAppInitializer {

    companion object {
        var app: Application? = null
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        DownloadApp.app = app
    }

}
