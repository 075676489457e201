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

    /** A count for display in the app locale: 999, 1.2K, 3.4M, 5.6B. */
    @JvmStatic
    fun formatNumber(context: Context, count: Long): String {
        val locale = getLocale(context)
        val units = arrayOf(1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K")
        for ((size, unit) in units) {
            if (count >= size) {
                val value = count.toDouble() / size
                val text = if (value < 10) String.format(locale, "%.1f", value).removeSuffix(".0")
                    .removeSuffix(",0") else (count / size).toString()
                return text + unit
            }
        }
        return count.toString()
    }
}
