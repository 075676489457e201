/*
 * Defines the views a native ad layout exposes: attachView and detachView manage the bound view,
 * and nullable getters return its container, text, call-to-action, icon, media and ad-choice
 * views.
 */
package ads.nativeview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

interface NativeAdLayoutViews {
    fun attachView(view: View)
    fun detachView()
    fun getNativeView(): View?
    fun getAdContainer(): View?
    fun getHeadlineView(): TextView?
    fun getBodyView(): TextView?
    fun getCallToActionView(): View?
    fun getIconView(): ImageView?
    fun getMediaViewLayout(): ViewGroup?
    fun getIconViewLayout(): ViewGroup?
    fun getAdChoiceViewLayout(): ViewGroup?
}
