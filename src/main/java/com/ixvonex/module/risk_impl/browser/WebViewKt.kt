/*
 * Tears down a WebView by detaching it from its parent, then stopping, clearing and destroying it,
 * and ties a WebView to a lifecycle through an observer.
 */
package com.ixvonex.module.risk_impl.browser

import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

internal fun clearWebView(webView: WebView) {
    (webView.parent as? ViewGroup)?.removeView(webView)
    webView.stopLoading()
    webView.settings.javaScriptEnabled = false
    webView.clearHistory()
    webView.clearView()
    webView.removeAllViews()
    // Destroy runs last, after the view is detached and cleared, since a destroyed WebView cannot
    // be used again.
    webView.destroy()
}

internal fun WebView.bindLifecycle(lifecycleOwner: LifecycleOwner, followPause: Boolean = true) {
    lifecycleOwner.lifecycle.addObserver(WebViewLifecycleController(this, followPause))
}
