/*
 * Keeps the TLS cipher suite switch in a local key-value store, mirrored from the remote config
 * center. init waits three seconds on the main looper, then in an IO coroutine syncs once and
 * re-syncs on each change notice for that section and function. The getter reads only the local
 * copy, so it is false until a sync writes true.
 */
package com.ixvonex.network_impl.config

import android.os.Handler
import android.os.Looper
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.network_interface.config.INetworkConfig
import app.function.SectionFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.prefs2.KeyValueStore

class NetworkConfig: INetworkConfig {

    /**
     * PUBLICATION mode may run the initializer on several threads at once and keeps the first
     * result.
     */
    private val kv: KeyValueStore by lazy(LazyThreadSafetyMode.PUBLICATION) {
        IKVProvider.getKV2(KV_ID)
    }

    private fun syncWithRemoteConfig(){
        val remoteSwitchValue = SectionFunction(KEY_SECTION, KEY_FUNCTION).function
            .getBoolean(KEY_CHANGE_TLS_CIPHER_SUITE)
        if (isTlsCipherSuiteChangeEnabled() != remoteSwitchValue) {
            kv.putBoolean(KEY_CHANGE_TLS_CIPHER_SUITE, remoteSwitchValue)
        }
    }

    fun init(){
        Handler(Looper.getMainLooper()).postDelayed({
            GlobalScope.launch(Dispatchers.IO){
                syncWithRemoteConfig()
                IConfigCenter.getInstance().addFunctionChangeListener(KEY_SECTION, KEY_FUNCTION) {_, _ -> syncWithRemoteConfig()}
            }
        }, 3_000)
    }


    override fun isTlsCipherSuiteChangeEnabled(): Boolean {
        return kv.getBoolean(KEY_CHANGE_TLS_CIPHER_SUITE, false);
    }

    companion object{

        private const val KV_ID = "network_kv"

        private const val KEY_SECTION = "network"

        private const val KEY_FUNCTION = "network"

        private const val KEY_CHANGE_TLS_CIPHER_SUITE = "change_tls_cipher_suite"

        /**
         * Casts the shared INetworkConfig instance and throws ClassCastException if it is another
         * implementation.
         */
        fun getInstance(): NetworkConfig = INetworkConfig.networkConfig as NetworkConfig
    }
}
