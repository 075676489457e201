package app.nativeads

import ads.api.NativeAdInfo

/**
 * A native ad whose views can be filled again for a recycled list row: in a live list its row
 * only refreshes the texts and waits for the scroll to settle before the ad is bound.
 */
interface RebindableNativeAd : NativeAdInfo
