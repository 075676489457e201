/*
 * Ad unit that tracks clicks and impressions on views supplied by the app. bindClickViews makes
 * this object the click handler and registers an attach listener. On attach, that listener fires
 * impression trackers once per ad and starts a visibility tracker. onClick checks the ad data,
 * debounces, fires click trackers once, raises CLICKED and passes the ad data to DeepLinkLauncher.
 * Both paths stop when no ad is loaded or the state is DESTROY.
 */
package ad.unit

import android.view.View
import app.ads.feedback.FeedbackEvent
import ads.AdEventType
import ads.AdState
import gl.AdLoader
import view.visibility.AttachListenerRegistry
import view.visibility.VisibilityTracker

class ClickTrackingAd(unitId: String) : BaseAdUnit(unitId), View.OnClickListener {

    /**
     * Time of the last accepted click; the starting value of 0 lets the first click through.
     */
    private var lastClickTime: Long = 0
    private var renderer: VisibilityTracker? = null

    /**
     * 绑定给定的click view（比如CTA）和viewList（比如icon）去触发点击事件，parent为必传事件View
     * @param parent 会被设置点击的View
     * @param viewList 附加被设置点击事件的View
     */
    fun bindClickViews(parent: View, viewList: List<View>) {
        // Nothing is bound before an ad has loaded.
        adData ?: return
        parent.setOnClickListener(this)
        viewList.forEach {
            it.setOnClickListener(this)
        }
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val adWrapper = adData ?: return
                if (state == AdState.DESTROY) return
                // 1. impression
                if (!adWrapper.isImpressionTracked) {
                    // The flag lives on the ad wrapper, so reattaching the view does not fire the
                    // impression trackers again.
                    AdLoader.instance.trackUrls(adWrapper.data.impTrackers)
                    adWrapper.isImpressionTracked = true
                    onAdEvent(AdEventType.IMPRESSION)
                }
                // 2. start visibility tracker
                if (adWrapper.hasClickUrl()) {
                    // An existing tracker is reused, so repeated attaches start the same one;
                    // detaching stops it and drops it.
                    renderer ?: VisibilityTracker(
                        parent,
                        NoopVisibilityListener()
                    ).also { vt ->
                        renderer = vt
                    }
                    renderer?.start()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                renderer?.stop()
                renderer = null
            }
        }

        // 监听attach状态
        if (parent.windowToken != null) {
            // A parent that is already attached would not get the attach callback, so the callback
            // is run once by hand.
            listener.onViewAttachedToWindow(parent)
        }
        AttachListenerRegistry.instance.register(parent, listener)
    }

    override fun onClick(v: View?) {
        v ?: return
        val adWrapper = adData ?: return
        if (state == AdState.DESTROY) return
        //只有Deeplink和Link都存在才监听
        if (adWrapper.data.link == null || adWrapper.data.action == null) {
            return
        }
        // Example: with clicks at 1000 ms and 2500 ms, the second is dropped because 1500 < 2000;
        // a click at 3100 ms passes. Only accepted clicks update lastClickTime.
        val now = System.currentTimeMillis()
        //2s内点击防抖
        if (now - lastClickTime < 2000) {
            return
        }
        lastClickTime = now
        // Click trackers fire once per ad wrapper, but CLICKED is raised for every accepted click.
        if (!adWrapper.isClickedTracked) {
            AdLoader.instance.trackUrls(adWrapper.data.clickTrackers)
            adWrapper.isClickedTracked = true
        }
        onAdEvent(AdEventType.CLICKED)
        val launcher = DeepLinkLauncher()
        launcher.launch(v.context, adWrapper.data) { success ->
            if (success) {
                notifyDismissed()
            } else {
                notifyDismissed()
            }
        }
    }

    private fun notifyDismissed(): FeedbackEvent? {
        return null
    }

}
