/*
 * Extends AdInfo for native ads that build their own views, bind into a NativeAdLayoutViews
 * layout, handle clicks and expose creative fields such as headline, body and icon. The nested
 * helper forwards to the AdInfo defaults and detaches a ready callback by passing null.
 */
package ads.api

import ads.nativeview.NativeAdLayoutViews
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

interface NativeAdInfo : AdInfo {
    fun handleClick(nativeAdLayout: NativeAdLayoutViews, onlyButtonClick: Boolean?): Boolean

    fun createMediaView(context: Context): View?
    fun createAdView(context: Context): View?
    fun bindNativeLayout(nativeAdLayout: NativeAdLayoutViews)
    /**
     * The default does nothing, so implementers with no view teardown need not override it.
     */
    fun onDestroyView() {}
    fun setOriginId(originId: String?)

    fun setOnReady(callback: ((NativeAdInfo) -> Unit)?)       // nullable

    fun getAdHeadline(): String?
    fun getAdBody(): String?
    fun getAdCallToAction(): String?
    fun getAdStoreName(): String?
    fun getAdRating(): Float?
    fun getAdAdvertiser(): String?
    fun getAdImage(): Drawable? = null
    /**
     * Unlike getAdImage, this has no default and must be implemented.
     */
    fun getIconUri(): Uri?

    object NativeAdHelper {
        fun getDefaultAdTitle(ad: NativeAdInfo): String? = AdInfo.AdInfoDefaults.getDefaultAdTitle(ad)
        fun getDefaultAdDescription(ad: NativeAdInfo): String? = AdInfo.AdInfoDefaults.getDefaultAdDescription(ad)

        fun clearOnReady(ad: NativeAdInfo) {
            // Passing null is allowed because setOnReady takes a nullable callback.
            ad.setOnReady(null)
        }
    }
}
