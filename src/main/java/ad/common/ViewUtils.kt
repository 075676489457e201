/*
 * Small shared helpers for ad views: clearing click listeners through a view tree, tagged debug
 * logging, and posting work to the main thread through one main-looper Handler.
 */
package ad.common

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import timber.log.Timber

object ViewUtils {
    val instance get() = this
    private val mainHandler = Handler(Looper.getMainLooper())

    fun clearClickListeners(view: View) {
        view.setOnClickListener(null)
        if (view is ViewGroup) {
            for (i in 0..view.childCount) {
                view.getChildAt(i)?.let { clearClickListeners(it) }
            }
        }
    }

    fun logAd(tag: String, msg: String) {
        // Prefixes the tag, so logAd("preload-image", msg) logs under "ad-preload-image".
        Timber.tag("ad-$tag").d(msg)
    }

    fun postToMainThread(r: Runnable) {
        mainHandler.post(r)
    }
}
