/*
 * Extends the native ad view binder builder so setting the media frame returns this subclass,
 * keeping chained calls typed.
 */
package app.ads.nativead2

import android.view.View
import com.applovim.mediation.nativeAds.MaxNativeAdViewBinder

class NativeAdBinder(mainView: View) : MaxNativeAdViewBinder.Builder(mainView) {
     fun setMediaContentFrameId(res : Int) : NativeAdBinder {
        super.setMediaContentFrameLayoutId(res)
        return this
    }

}
