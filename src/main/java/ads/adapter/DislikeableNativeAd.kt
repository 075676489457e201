package ads.adapter

import ads.api.NativeAdInfo

/** A native ad the user can dislike; the listener runs with the ad when they do. */
interface DislikeableNativeAd : NativeAdInfo {
    fun setDislikeListener(dislikeListener: ((NativeAdInfo) -> Unit)?)
}
