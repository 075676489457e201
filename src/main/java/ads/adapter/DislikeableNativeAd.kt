package ads.adapter

import ads.api.NativeAd2

/** A native ad the user can dislike; the listener runs with the ad when they do. */
interface DislikeableNativeAd : NativeAd2 {
    fun setDislikeListener(dislikeListener: ((NativeAd2) -> Unit)?)
}
