package app.info

import android.content.Context
import android.content.res.Configuration
import config.LocaleSettings
import java.util.Locale

/** The app language: the language code chosen in the settings, put on the app's resources. */
object LocaleInfo {
    @JvmStatic
    fun updateLanguage(context: Context) {
        val language = LocaleSettings.language().value
        if (language.isEmpty()) return
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(Locale(language))
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
