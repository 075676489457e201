package ads

/**
 * Events of a shark ad unit. Clicks go out through onAdLoaded and errors through onAdFailed, as
 * the adapters and the waterfall read them.
 */
interface AdEventListener : AdLifecycleListener {
    fun onAdClicked(ad: Ad) = onAdLoaded(ad)
    fun onAdError(ad: Ad, adError: AdError) = onAdFailed(ad, adError)
}
