/*
 * Captures the Application in onPreCreate for later static use, for example by KochavaTracker.
 */
package com.ixvonex.channel.v2_impl

import android.app.Application
import com.ixvonex.modularization.appcall.IComponentsAppInitializer

class ChannelV2App : IComponentsAppInitializer {

    companion object {
        /**
         * Reading it before onPreCreate throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        Companion.app = app
    }
}
