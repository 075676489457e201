package app.common

import android.content.Context
import java.util.Locale

/** The app's language and content country, from the configuration of the given context. */
object AppInfoUtils {
    @Volatile private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun getLocale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    /** The country of the app locale, else of the device locale, else "US". */
    @JvmStatic
    fun getCountry(context: Context): String =
        getLocale(context).country.ifEmpty { Locale.getDefault().country.ifEmpty { "US" } }
}
