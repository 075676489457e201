/*
 * Logs an ip_recognize_strategy event with the local and network countries as l_cou and n_cou.
 */
package app.country.report

import analytics.tracking.EventTracker

object IpRecognizeReporter2 : EventTracker {
    fun reportCountries(localCountry: String, netCountry: String) {
        logAction("ip_recognize_strategy", "l_cou" to localCountry, "n_cou" to netCountry)
    }
}
