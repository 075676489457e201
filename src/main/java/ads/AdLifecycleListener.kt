/*
 * Callback contract that receives the ad when it loads, records an impression, fails, closes or is
 * shown.
 */
package ads

interface AdLifecycleListener {

    fun onAdLoaded(ad: Ad)

    fun onAdImpression(ad: Ad)

    fun onAdFailed(ad: Ad, adError: AdError)

    fun onAdClosed(ad: Ad)

    fun onAdShown(ad: Ad)
}
