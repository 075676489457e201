/*
 * Starts MMKV from the base context and reports InitPriority.High instead of the default Middle
 * priority.
 */
package com.ixvonex.kv_impl

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import com.ixvonex.modularization.appcall.IComponentsAppInitializer
import logging.Logger
import app.init.InitPriority

internal class KvApp : IComponentsAppInitializer {

    override val priority: InitPriority
        get() = InitPriority.High

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        if (base == null) {
            Logger.warn("KvApp base is null")
        }
        // A null base is only logged, not rejected, so MMKV.initialize still runs with it; the
        // root directory it returns is printed.
        println("mmkv root: " + MMKV.initialize(base))
    }
}
