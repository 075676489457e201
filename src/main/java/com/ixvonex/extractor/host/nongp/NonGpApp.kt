/*
 * Hooks into the app lifecycle to keep the Application and base Context in companion fields. Once
 * ResourceManager reports that its copy has finished, it starts the hot-fix proxy service and
 * registers it with HotFixProxyServiceHelper.
 */
package com.ixvonex.extractor.host.nongp

import android.app.Application
import android.content.Context
import com.ixvonex.extractor.host.host_interface.HotFixProxyServiceHelper
import com.ixvonex.extractor.host.nongp.resource.CopyCallback
import com.ixvonex.extractor.host.nongp.resource.ResourceManager
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import com.ixvonex.module.account_interface.IAccountComponent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NonGpApp : IBusinessAppInitializer {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        context = base
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        NonGpApp.app = app
    }


    override fun onCreate(app: Application) {
        super.onCreate(app)
        // The cookie provider is registered before resources are copied, so it is already set when
        // the later coroutine asks the helper for the login cookie handle. A null cookie becomes
        // an empty string.
        HotFixProxyServiceHelper.setLoginCookieProvider {
            IAccountComponent.loginCookie.orEmpty()
        }
        ResourceManager.getInstance().init(app, object : CopyCallback {
            override fun result() {
                HotFixProxyService.getInstance().init(app)
                HotFixProxyServiceHelper.setHotFixProxyService(HotFixProxyService.getInstance())

                GlobalScope.launch {
                    HotFixProxyServiceHelper.getLoginCookieHandle()
                    HotFixProxyServiceHelper.getSignManagerPlugin()
                }
            }

        })
    }

    companion object {
        /**
         * Assigned in onPreCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application

        var context : Context? = null
    }
}
