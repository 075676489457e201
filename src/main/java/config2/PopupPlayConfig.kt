/*
 * Exposes popup auto-play settings read through the inherited function reader: an auto-play flag
 * and an opportunity map of two boolean switches, cached lazily on first access. shouldAutoPlay
 * joins the flag with a throttle whose counter lives in default SharedPreferences, so each call
 * that passes the flag with a nonzero frequency changes that stored counter.
 */
package config2

import android.preference.PreferenceManager
import com.google.gson.reflect.TypeToken
import com.ixvonex.base_impl.init.BaseApp
import app.function.SectionFunction
import java.util.HashMap

class PopupPlayConfig: SectionFunction("popup_play", "popup_auto_play_info") {
    private val buttonDefaults: Map<String, Boolean> = mapOf(
        "home_button" to false,
        "exit_app" to false
    )

    /**
     * Evaluated once per instance; a null result from getObject falls back to buttonDefaults, and
     * a stored map missing a key still yields false through the getters' elvis.
     */
    private val opportunityLazy = lazy {
        function.getObject<Map<String, Boolean>>(
            "opportunity",
            object : TypeToken<HashMap<String, Boolean>?>() {}.type,
            buttonDefaults
        ) ?: buttonDefaults
    }

    fun getOpportunityMap(): Map<String, Boolean> = opportunityLazy.value

    fun isExitAppEnabled(): Boolean
            = getOpportunityMap()["exit_app"] ?: false

    fun isAutoPlayEnabled(): Boolean
            = function.getBoolean("auto_play", false)

    fun isHomeButtonEnabled(): Boolean
            = getOpportunityMap()["home_button"] ?: false

    /**
     * 权限请求次数
     */
    private val permissionRequestKey = "permission_request_times"
    /**
     * With frequency 2 the stored count goes 0 to 1 (false), 1 to 2 (false), then 3 exceeds 2, so
     * it resets to 0 and returns true: every third call allows auto-play.
     */
    fun shouldAutoPlay(): Boolean {
        if (!isAutoPlayEnabled()){
            return false
        }
        val requestFrequency = function.getInt("permission_request_frequency", 0)

        // Zero disables throttling and leaves the stored counter untouched.
        if (requestFrequency == 0){
            return true
        }
        var requestTimes = PreferenceManager.getDefaultSharedPreferences(BaseApp.app).getInt(permissionRequestKey, 0)
        requestTimes++
        return if (requestTimes > requestFrequency) {
            PreferenceManager.getDefaultSharedPreferences(BaseApp.app).edit().putInt(permissionRequestKey, 0).apply()
            true
        } else {
            PreferenceManager.getDefaultSharedPreferences(BaseApp.app).edit().putInt(permissionRequestKey, requestTimes).apply()
            false
        }
    }

}
