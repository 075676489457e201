/*
 * Loads an SDK ad into a floating ball view. loadFloatingBall initializes the SDK when the
 * volatile companion flag is still false, then posts loadAd to the view. loadAd takes an ad unit
 * id from a shared queue, tags the ball view with it, and starts the load; onDestroyed returns the
 * tagged id to the queue. AdRenderCallback turns SDK render, load and close events into
 * FloatingBallCallback calls, and for temporary entities it marks the view closable so that
 * onResumed reports a close. The queue starts from five configured ids, with blank ones removed.
 */
package com.ixvonex.ad.adbusiness.floating_ball

import android.view.View
import android.widget.FrameLayout
import app.ads.foreground.AdFloatingBallKeys
import app.ads.foreground.AdFloatingBallLayouts
import app.floatball.FloatingBallEntity
import app.floatball2.floatingBallLog
import app.floatingball2.BallEntryType
import app.floatingball2.FloatingBallCallback
import app.sdk.SdkInitializer
import com.torrono.sdk.ui.view.InteractiveView
import com.ixvonex.ad.adbusiness.AdInterfaceApp
import com.ixvonex.modulle.floating_ball_interface.ILoadFloatingBall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.listener.AdInitListener
import adlistener.AdRenderListener
import java.util.concurrent.ConcurrentLinkedQueue

class AdLoadFloatingBall : ILoadFloatingBall {

    override fun getFloatingBallLayout(): Int {
        return AdFloatingBallLayouts.floatingBall
    }

    override suspend fun loadFloatingBall(
        floatingBallView: View,
        entity: FloatingBallEntity,
        listener: FloatingBallCallback
    ) {

        // Only the flag check and the initialize call run on Default. loadAd is always posted to
        // the view because it touches views.
        withContext(Dispatchers.Default) {
            // The flag only becomes true in onSuccess, so every call before then goes through
            // SdkInitializer.initialize.
            if (adInitialize) {
                floatingBallView.post {
                    loadAd(floatingBallView, entity, listener)
                }
            } else {
                SdkInitializer.initialize(
                    AdInterfaceApp.app,
                    "YOUR_APP_ID",
                    "YOUR_APP_TOKEN",
                    object : AdInitListener {
                        override fun onInitFail(code: Int, msg: String) {
                            // A failed initialization is reported as fatal, and no load is
                            // attempted.
                            listener.onError("Initialization failed:$code#$msg", true)
                        }

                        override fun onSuccess() {
                            adInitialize = true
                            floatingBallView.post {
                                loadAd(floatingBallView, entity, listener)
                            }
                        }
                    })
            }
        }
    }


    /**
     * Only the AdSdk entry type is handled by this loader.
     */
    override fun mateJumpType(jumpType: BallEntryType): Boolean {
        return jumpType == BallEntryType.AdSdk
    }


    override fun onDestroyed(hostView: FrameLayout) {
        val ballView =
            hostView.findViewById<InteractiveView>(AdFloatingBallKeys.ballViewId)
        // Without a String unit id tag, nothing goes back to the pool, but onDetached still runs.
        ballView?.let {
            (it.getTag(AdFloatingBallKeys.ballUniqueTagKey) as? String)?.let { uid ->
                adUnitIdPool.add(uid)
            }
            it.onDetached()
        }

    }

    override fun onResumed(hostView: FrameLayout) {
        val ballView =
            hostView.findViewById<InteractiveView>(AdFloatingBallKeys.ballViewId)
                ?: return
        // Only a view that onRenderSuccess tagged as closable, which happens for temporary
        // entities, reports onClose(false) on resume.
        if (ballView.getTag(AdFloatingBallKeys.closableTagKey) as? Boolean == true) {
            (ballView.getTag(AdFloatingBallKeys.listenerTagKey) as? FloatingBallCallback)?.onClose(
                false
            )
        }
    }


    companion object {
        @Volatile
        var adInitialize = false

        /**
         * The pool is built lazily on first use, and blank ids never enter the queue. For example,
         * if two of the five ids are blank, three are available, and a fourth ball loaded before
         * any is returned receives null.
         */
        private val adUnitIdPool: AdUnitIdPool by lazy {
            val poolIds = listOf(
                "YOUR_AD_UNIT_ID_1",
                "YOUR_AD_UNIT_ID_2",
                "YOUR_AD_UNIT_ID_3",
                "YOUR_AD_UNIT_ID_4",
                "YOUR_AD_UNIT_ID_5",
            )
                .filter {
                    it.isNotBlank()
                }
            AdUnitIdPool(poolIds)
        }
    }


    /**
     * Holds the listener, entity and view so that each SDK event can be forwarded, and so the view
     * can be tagged after a successful render.
     */
    private class AdRenderCallback(
        private val listener: FloatingBallCallback,
        private val entity: FloatingBallEntity,
        private val view: InteractiveView
    ) : AdRenderListener {

        override fun onRenderFail(code: Int, msg: String) {
            listener.onError("RenderFail:$msg$code", true)

        }

        /**
         * After onRetry is called, a temporary entity's view stores the closable flag and the
         * listener, which onResumed reads back later.
         */
        override fun onRenderSuccess() {
            listener.onRetry()
            if (entity.isTemporary) {
                view.setTag(AdFloatingBallKeys.closableTagKey, true)
                view.setTag(AdFloatingBallKeys.listenerTagKey, listener)
            }
        }

        override fun onAdShown() {
            listener.onDismiss()
        }

        override fun onAdClicked() {
            listener.onShow()
        }


        override fun onLoadFail(code: Int, msg: String) {
            // Codes in this list make the error fatal and every other code does not. For example,
            // 3001 gives true and 2000 gives false.
            val fatalError =
                when (code) {
                    3001,
                    3002,
                    4002,
                    4003,
                    5004,
                    5003,
                    -1,
                    -> true
                    else -> false
                }
            listener.onError("LoadFail:$code,$msg", fatalError)
        }

        override fun onAdClose() {
            // The SDK close reports true, while the close triggered from onResumed passes false.
            listener.onClose(true)
        }
    }

    private fun loadAd(
        floatingBallView: View,
        entity: FloatingBallEntity,
        listener: FloatingBallCallback
    ) {
        // The unit id taken from the pool rides on the view's tag, so onDestroyed can give it back.
        val unitId = adUnitIdPool.poll()
        // Precondition: the view must contain ballViewId, otherwise the non-null assertion throws
        // NullPointerException.
        val ballView = floatingBallView.findViewById<InteractiveView>(AdFloatingBallKeys.ballViewId)!!
        ballView.setTag(AdFloatingBallKeys.ballUniqueTagKey, unitId)
        // poll returns null from an empty pool, and that null is what both the tag and setAdUnitId
        // receive.
        ballView.setAdUnitId(unitId)
        ballView.setAdListener(AdRenderCallback(listener, entity, ballView))
        ballView.loadAd()
    }

    /**
     * A concurrent FIFO queue held in the companion, so every loader instance shares the same ids.
     */
    class AdUnitIdPool(collection: Collection<String>) :
        ConcurrentLinkedQueue<String>(collection) {
        override fun add(element: String): Boolean {
            element.floatingBallLog("recycle ad unit id")
            return super.add(element)
        }

        override fun poll(): String? {
            return super.poll().also {
                // Calling toString on a null id logs the text "null" and still returns the null.
                it.toString().floatingBallLog("apply ad unit id")
            }
        }
    }
}
