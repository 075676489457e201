/*
 * Wraps the config_control_sp SharedPreferences file with accessors for the signature key, the
 * no-app-version signature and the update time parameters. Every read and write goes through
 * getString and putString, which use the lazily opened prefs. If ConfigApp has no context on first
 * access, lazy keeps the null, and every call then does nothing or returns null.
 */
package app.config4

import android.content.Context
import android.content.SharedPreferences
import app.storage.Clearable
import com.ixvonex.config_impl.init.ConfigApp

class ConfigPrefs : Clearable {
    override fun clear() {
        // The safe-call chain makes this a no-op when prefs is null.
        prefs?.edit()?.clear()?.apply()
    }

    val prefsName = "config_control_sp"
    val prefs: SharedPreferences? by lazy {
        ConfigApp.getAppContext()?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    var updateTimeParams: String
        get() = getString(KEY_UPDATE_TIME_PARAMS) ?: ""
        set(value) {
            putString(KEY_UPDATE_TIME_PARAMS, value)
        }

    fun setSignatureNoAppVer(value: String) {
        putString(KEY_SIGNATURE_NO_APP_VER, value)
    }

    fun getSignatureKey(): String? = getString(KEY_SIGNATURE_VERSION)

    fun setSignatureKey(value: String) {
        putString(KEY_SIGNATURE_VERSION, value)
    }

    fun getString(key: String): String? {
        return prefs?.getString(key, null)
    }

    fun putString(key: String, value: String) {
        // apply writes to disk in the background. A read right after sees the new value in memory.
        prefs?.edit()?.putString(key, value)?.apply()
    }

    companion object {
        const val KEY_SIGNATURE_VERSION = "key_signature_key"
        const val KEY_SIGNATURE_NO_APP_VER = "key_signature_no_app_ver_key"
        const val KEY_UPDATE_TIME_PARAMS = "key_update_time_params_key"
    }
}
