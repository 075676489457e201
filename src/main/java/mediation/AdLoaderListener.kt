package mediation

import ads.api.AdInfo

/**
 * What one placement's waterfall (ad.sdk.AdLoader) tells its caller: a fill, a failure of the
 * whole load, and the clicks and closes of the ads it handed out.
 */
interface AdLoaderListener {
    fun onAdLoaded()
    fun onLoadFailed(code: Int, msg: String)
    fun onAdClicked(ad: AdInfo)
    fun onAdClosed(ad: AdInfo, complete: Boolean)
}
