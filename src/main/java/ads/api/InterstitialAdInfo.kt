/*
 * Adds countdown-based showing on an Activity to AdInfo, and its helper only forwards to the base
 * title default.
 */
package ads.api

import android.app.Activity

interface InterstitialAdInfo : AdInfo {
    fun showWithCountDown(context: Activity, countDown: Int)

    object InterstitialAdHelper {
        fun getDefaultAdTitle(ad: InterstitialAdInfo): String? = AdInfo.AdInfoDefaults.getDefaultAdTitle(ad)
    }
}
