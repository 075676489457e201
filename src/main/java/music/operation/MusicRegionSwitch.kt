/*
 * Decides once per instance whether the music entrance is switched on, using a country code and
 * the remote "switch" value.
 */
package music.operation

import app.debug2.DebugConfig
import app.debug2.debugValueOr
import com.ixvonex.activation_interface.ISPActivationDataReader
import region.info.CountryInfo

class MusicRegionSwitch : MusicFunction("entrance") {
    companion object {

    }

    val switch: Boolean
        get() = switchLazy.value

    /**
     * The country match serves only as the default passed to getBoolean. For example, a code in
     * groupA other than VN gives a default of true, and VN gives false.
     */
    private val switchLazy = lazy {
        val countryIso = debugValueOr(
            ISPActivationDataReader.getInstance().country,
            DebugConfig.textSetting,
        )

        // Default is on for listed countries, except VN
        val inCountries = (CountryInfo.groupA + CountryInfo.groupB + CountryInfo.groupC).any {
            it.equals(countryIso, ignoreCase = true)
        }
        val matchCountry = inCountries && !"VN".equals(countryIso, ignoreCase = true)

        function.getBoolean("switch", matchCountry)
    }
}
