/*
 * Chooses the app's display style from remote function settings, splitting users by whether they
 * installed within a configured number of days. Recent installs start from the regional settings
 * style and older ones from the regional default style. A "mode" entry in a stored map under
 * "new_user" or "old_user" can then override that start through parseMode. getInstallWindow
 * reports the remaining time of the same install window.
 */
package app.mode

import app.activation3.InstallTimeChecker
import app.runtime.RiskFunctionKey
import app.style.Style
import com.google.gson.reflect.TypeToken
import minimalist.RegionalSettings

class AppModeSetting : RiskFunctionKey("app_mode") {

    companion object {

    }

    fun resolveAppMode(): Style {
        //以防万一，注意<NULL>的情况
        val settings = RegionalSettings
        val storageVersion = settings.settingVersion
        // The install window falls back to 7 days when "install_day" is not configured.
        val installDay = function.getInt("install_day", 7)
        return if (InstallTimeChecker.isWithinDays(installDay)) {

            var mode = settings.settings
            val newUserType = object : TypeToken<HashMap<String, String>>() {}.type
            // When no map is stored, the starting style is returned unchanged.
            val dbValues = function.getObject<HashMap<String, String>>("new_user", newUserType) as HashMap<String, String>?
            dbValues?.let {
                val value = it["mode"] ?: mode.name
                mode = parseMode(value, mode)
            }
            mode
        } else {
            var mode = settings.defaultSettings
            val oldUserType = object : TypeToken<HashMap<String, String>>() {}.type
            val dbValues = function.getObject<HashMap<String, String>>("old_user", oldUserType) as HashMap<String, String>?
            dbValues?.let {
                val value = it["mode"] ?: mode.name
                mode = parseMode(value, mode)
            }
            mode
        }

    }

    fun getInstallWindow(): Long {
        val installDay = function.getInt("install_day", 7)
        return InstallTimeChecker.getRemainingMillis(installDay)
    }


    /**
     * Only the exact lowercase strings "normal" and "minimalist" are recognized; any other value,
     * including other casing, returns defaulMode.
     */
    fun parseMode(mode: String, defaulMode: Style): Style {
        var result = defaulMode
        when (mode) {
            "normal" -> {
                result = Style.Normal
            }
            "minimalist" -> {
                result = Style.Minimalist
            }
        }
        return result
    }
}
