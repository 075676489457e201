/*
 * Works out the device's country from the SIM, then the network operator, then the system locale,
 * recording which source won in from (1, 2 or 3). The first result is cached, and the two
 * synchronized getters share it, so detection runs at most once through them. Calling
 * detectCountry directly always detects again.
 */
package app.location.country

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.os.ConfigurationCompat
import region.info.CountryInfo
import logging.Logger
import java.util.Locale

object CountryDetector {

    private var countryInfo: CountryInfo? = null

    fun detectCountry(context: Context): CountryInfo {
        val info = CountryInfo()
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var country = tm.simCountryIso
            if (!TextUtils.isEmpty(country)) {
                info.country = country
                // source 1: SIM card
                info.from = 1
                return info
            }

            country = tm.networkCountryIso
            if (!TextUtils.isEmpty(country)) {
                info.country = country
                // source 2: network operator
                info.from = 2
                return info
            }

            var locale = Locale.getDefault()
            country = locale.country
            if (TextUtils.isEmpty(country)) {
                // When the default locale has no country, the first locale of the system
                // configuration is tried instead.
                locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)!!
                country = locale.country
            }

            if (!TextUtils.isEmpty(country)) {
                // Only the locale source is upper-cased; SIM and network codes are stored as the
                // telephony manager returns them.
                info.country = country!!.uppercase(Locale.getDefault())
                // source 3: system locale
                info.from = 3
                return info
            }
        } catch (ex: Exception) {
            // Any failure, such as a missing telephony service, falls through to a CountryInfo
            // with its default values.
            Logger.error(ex)
        }
        return info
    }

    @Synchronized
    fun getCountryCode(context: Context): String? {
        // Both getters fill the same cache, so whichever runs first decides the value the other
        // returns.
        if (countryInfo != null) {
            return countryInfo!!.country
        }

        countryInfo = detectCountry(context)
        return countryInfo!!.country
    }

    @Synchronized
    fun getCountryInfo(context: Context): CountryInfo {
        if (countryInfo != null) {
            return countryInfo!!
        }

        countryInfo = detectCountry(context)
        return countryInfo!!
    }

}
