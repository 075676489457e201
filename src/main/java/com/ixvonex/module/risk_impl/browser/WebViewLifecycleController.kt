package com.ixvonex.module.risk_impl.browser

import android.webkit.WebView
import androidx.lifecycle.d_2
import androidx.lifecycle.e_2
import java.lang.ref.WeakReference
import androidx.lifecycle.LifecycleOwner as p_2

/**
 * Holds the WebView weakly so it is not kept alive by the lifecycle. With followPause, resumes on
 * start and pauses on stop; otherwise resumes on create and pauses only on destroy.
 */
internal class WebViewLifecycleController(webView: WebView, private val followPause: Boolean)
    : e_2 {
    private val viewRef: WeakReference<WebView> = WeakReference(webView)

    override fun a1(source: p_2, event: d_2.b_2) {
        val view = viewRef.get() ?: return
        when (event) {
            d_2.b_2.ON_CREATE -> {
                if (!followPause) {
                    view.onResume()
                }
            }
            d_2.b_2.ON_START -> {
                if (followPause) {
                    view.onResume()
                }
            }
            d_2.b_2.ON_STOP -> {
                if (followPause) {
                    view.onPause()
                }
            }
            d_2.b_2.ON_DESTROY -> {
                view.clearWebView()
                if (!followPause) {
                    view.onPause()
                }
                // Later events find no view and return early.
                viewRef.clear()
            }
            else -> {}
        }
    }

}
