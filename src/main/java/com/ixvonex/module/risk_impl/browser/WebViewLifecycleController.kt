/*
 * Drives a WebView's onResume and onPause from a lifecycle owner's events, in one of two modes
 * chosen at construction. With followPause the view resumes on start and pauses on stop. Without
 * it the view resumes once on create and pauses only on destroy. The view is held weakly, so the
 * observer never keeps it alive, and events are ignored once it is collected.
 */
package com.ixvonex.module.risk_impl.browser

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.lang.ref.WeakReference
import androidx.lifecycle.LifecycleOwner

internal class WebViewLifecycleController(webView: WebView, private val followPause: Boolean)
    : LifecycleEventObserver {
    private val viewRef: WeakReference<WebView> = WeakReference(webView)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val view = viewRef.get() ?: return
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                if (!followPause) {
                    view.onResume()
                }
            }
            Lifecycle.Event.ON_START -> {
                if (followPause) {
                    view.onResume()
                }
            }
            Lifecycle.Event.ON_STOP -> {
                if (followPause) {
                    view.onPause()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                clearWebView(view)
                if (!followPause) {
                    view.onPause()
                }
                // Dropping the reference makes every later event return at the null check above.
                viewRef.clear()
            }
            else -> {}
        }
    }

}
