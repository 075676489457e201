/*
 * Logs ads events under one name, ads_business, with a type pair first and any extra string pairs
 * after it.
 */
package app.ads.events

import analytics.tracking.EventTracker

object AdsBusinessLogger : EventTracker {
    val instance get() = this
    fun logAdsBusiness(type: String, vararg args: Pair<String, String>) {
        logEvent("ads_business", "type" to type, *args)
    }

    fun logInterstitialScene(currentActivity: String) {
        logAdsBusiness("interstitial", "scene" to currentActivity)
    }
}
