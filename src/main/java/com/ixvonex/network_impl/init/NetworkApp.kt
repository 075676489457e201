/*
 * Sets up the network module when the app starts. attachBaseContext stores the base context and
 * onPreCreate stores the Application in companion fields. onCreate then initialises app params and
 * network config and registers a receiver for connectivity and Wi-Fi broadcasts.
 */
package com.ixvonex.network_impl.init

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.ixvonex.modularization.appcall.IComponentsAppInitializer
import com.ixvonex.network_impl.config.NetworkConfig
import com.ixvonex.network_impl.net_change.NetworkReceiver
import app.config2.AppParams

class NetworkApp : IComponentsAppInitializer {
    companion object {
        /**
         * NetworkReceiver and NetworkStatusChange read this field. Reading it before onPreCreate
         * sets it throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application
        /**
         * Stays null until attachBaseContext runs, or if it receives a null base.
         */
        var context : Context? = null
        fun getAppContext() = context
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        context = base
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        NetworkApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        AppParams.init()
        NetworkConfig.getInstance().init()
        val networkChangeReceiver = NetworkReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        // Each of the three actions makes NetworkReceiver re-check the network type.
        app.registerReceiver(networkChangeReceiver, intentFilter)
    }
}
