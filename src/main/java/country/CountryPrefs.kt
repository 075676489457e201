/*
 * Keeps a country string and an integer "from" in the "country_info" key-value store, and combines
 * them into a CountryInfo only when both hold non-default values.
 */
package country

import app.prefs2.IntPreference
import app.prefs2.KeyValueStore
import app.prefs2.StringPreference
import com.ixvonex.kv_interface.IKVProvider
import region.info.CountryInfo

object CountryPrefs {

    private val kvStore: Lazy<KeyValueStore> = lazy { IKVProvider.getKV2("country_info") }
    val store by kvStore

    private val countryDelegate =  StringPreference(store, "country", "")
    private val fromDelegate =  IntPreference(store, "from", -1)

    var country by countryDelegate
    var from by fromDelegate

    /**
     * The defaults are an empty string and -1, so if either field is unset the result is null
     * rather than a partial CountryInfo.
     */
    val countryInfo: CountryInfo?
        get() = if (country.isEmpty() || from == -1) null else CountryInfo(
            country,
            from
        )

    /**
     * Writing an empty country or a from of -1 makes countryInfo read back as null.
     */
    fun setCountryInfo(countryInfo: CountryInfo) {
        country = countryInfo.country
        from = countryInfo.from
    }

}
