/*
 * Exposes the main Activity class through a provider that is loaded once, in the companion.
 */
package com.ixvonex.module.app_interface

import android.app.Activity
import com.ixvonex.modularization.IKeepAutoService

interface IMainActivityClassProvider : IKeepAutoService {
    val mainActivityClass: Class<out Activity>

    companion object {
        private val provider = app.service.loadService(IMainActivityClassProvider::class.java)
        // The getter reads the provider on each access, so nothing is copied here.
        val mainActivityClass2: Class<out Activity> get() = provider.mainActivityClass
    }
}
