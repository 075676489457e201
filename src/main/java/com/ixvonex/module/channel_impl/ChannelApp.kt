/*
 * Stores the Application from onPreCreate in a companion property for global access; reading app
 * before that call throws.
 */
package com.ixvonex.module.channel_impl

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class ChannelApp : IBusinessAppInitializer {
    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        Companion.app = app
    }

    companion object {
        lateinit var app: Application
            private set
    }
}
