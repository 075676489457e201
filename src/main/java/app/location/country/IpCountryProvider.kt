/*
 * Keeps the app's country in a state flow, starting from the detected country or, in some cases,
 * from a cached IP-based country. It replaces this value when an IP lookup reports a country. A
 * collector started at object creation reacts to every value whose source is 4 (IP). For such a
 * value it requests config and stores the value in CountryPrefs. Because a state flow hands its
 * current value to new collectors, a cached IP value loaded at start also goes through this path
 * once.
 */
package app.location.country

import android.content.Context
import country.CountryPrefs
import app.country.report.IpRecognizeReporter2 as IpRecognizeReporter
import com.ixvonex.config_interface.IRequestConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import region.info.CountryInfo
import util.date.AppContextHolder
import logging.Logger
import java.net.NetworkInterface

object IpCountryProvider {
    private val countryInfoFlow: MutableStateFlow<CountryInfo>

    init {
        val context = AppContextHolder.getContext()
        countryInfoFlow = MutableStateFlow(loadCountryInfo(context))
        countryInfoFlow.onEach { info ->
            Logger.tag("IPCountryProvider").log("requestConfig, $info")
            // source 4: country resolved from the IP address
            if (info.from == 4) {
                IRequestConfig.requestConfig("ipcou")
                CountryPrefs.setCountryInfo(info)
                Logger.tag("IPCountryProvider").log("refresh country info cache: $info")
            }
        }.launchIn(GlobalScope)
    }

    /**
     * The cache is used only when the country came from the locale, is in one of the three groups,
     * and no VPN-like interface is up.
     */
    private fun shouldReadCache(info: CountryInfo): Boolean {
        return info.from == 3 &&
                isInSupportedCountries(info) &&
                !isVpnActive()
    }

    private fun loadCountryInfo(context: Context): CountryInfo {
        return CountryDetector.getCountryInfo(context).run {
            if (shouldReadCache(this)) {
                val cache = CountryPrefs.countryInfo
                if (cache != null) {
                    Logger.tag("IPCountryProvider").log("read country info from cache:  $cache")
                    return@run cache
                }
            }
            return@run this
        }
    }

    fun getCountryInfoFlow(): StateFlow<CountryInfo> {
        return countryInfoFlow
    }

    private fun isInSupportedCountries(info: CountryInfo) =
        CountryInfo.run { groupA + groupB + groupC }.any {
            it.equals(info.country, ignoreCase = true)
        }

    /**
     * An interface counts as a VPN when it is up and its name contains "tun", "ppp" or "pptp",
     * such as "tun0".
     */
    fun isVpnActive(): Boolean {
        return NetworkInterface.getNetworkInterfaces().toList()
            .filter {
                it.isUp
            }.flatMap {
                listOf(it.name)
            }.any {
                it.contains("tun") || it.contains("ppp") || it.contains("pptp")
            }
    }

    fun refreshCountryInfo(realIpCountry: String) {
        Logger.tag("IPCountryProvider").log("refreshCountryInfo: $realIpCountry")
        val context = AppContextHolder.getContext()
        // The pair of countries is reported before any decision, even when the IP result is then
        // ignored.
        IpRecognizeReporter.reportCountries(CountryDetector.getCountryCode(context).orEmpty(), realIpCountry)
        val state = countryInfoFlow
        val from = state.value.from
        // SIM, network and unknown sources are never replaced by the IP country
        if (from != 1 && from != 2 && from != 0) {
            if ((!isInSupportedCountries(state.value) || isVpnActive()) && from == 3) {
                return
            }

            if (realIpCountry.isNotEmpty()) {
                // tryEmit on a MutableStateFlow sets the value directly, without suspending or
                // buffering.
                state.tryEmit(CountryInfo(realIpCountry, 4))
            }
        }
    }

}
