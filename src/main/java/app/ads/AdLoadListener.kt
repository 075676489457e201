/*
 * Callbacks for one ad's lifecycle: load, show, impression, click, close with a completion flag,
 * and failure with a code.
 */
package app.ads

import ads.api.AdInfo

interface AdLoadListener {
    fun onAdLoaded(ad: AdInfo?)
    fun onAdClosed(ad: AdInfo?, complete: Boolean)
    fun onAdShown(ad: AdInfo?)
    fun onAdClicked(ad: AdInfo?)
    fun onAdImpression(ad: AdInfo?)
    fun onAdFailed(ad: AdInfo?, code: Int, msg: String)
}
