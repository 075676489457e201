/*
 * Reads the "comment" section of content settings: an on switch, custom text with a localized
 * default, its length limit, and an install-window check.
 */
package app.settings.content

import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.module.settings_data.R
import com.ixvonex.module.settings_data.SettingsDataApp

object CommentSetting : ContentSettingsBase("comment") {

    fun defaultComment(): String {
        val format = SettingsDataApp.app.resources.getString(R.string.comment_custom_default)
        // Spaces are removed from the app name before it fills the format.
        val appName = SettingsDataApp.app.resources.getString(R.string.app_name).replace(" ", "")
        return String.format(format, appName)
    }


    fun customLength(): Int {
        return function.getInt("custom_length", 50)

    }

    fun customSource(): String {
        return function.getString("custom_source", defaultComment())
    }

    fun  isWithinInstallWindow():Boolean{
        val installTimeMillis = ISPActivationDataReader.a().onceInstallTime
        val installDay = function.getLong("install_day", 3)
        val nowTime = System.currentTimeMillis() - installTimeMillis

        // The arithmetic is in Long; the default of 3 days gives a 259,200,000 ms window.
        return nowTime < installDay * 24 * 60 * 60 * 1000
    }

    fun isOpen(): Boolean {
        return function.getBoolean("is_open", false)
    }

}
