/*
 * Declares the hooks that a WebView host forwards page events to, plus URL state and a string
 * callback.
 */
package app.webview2

import android.graphics.Bitmap
import android.webkit.WebView
import page.MonitorHolder

interface WebViewCallback : MonitorHolder {

    /**
     * Returning false by default lets every URL through unless an implementer intercepts it.
     */
    fun shouldInterceptUrl(view: WebView, url: String): Boolean {
        return false
    }

    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

    fun onProgressChanged(view: WebView?, newProgress: Int)

    fun onPageCommitVisible(view: WebView, url: String) {}

    fun onPageStarted(view: WebView?, url: String?)

    fun onPageFinished(view: WebView?, url: String?)

    fun onReceivedIcon(view: WebView?, url: String?, favicon: Bitmap?)

    fun getCurrentUrl(): String

    fun getResultPair(): Pair<Any, String>

    fun setCallback(callback: (String) -> Unit)

    /** The interface's default bodies, for hosts that call them by name. */
    object WebViewCallbackDefaults {
        // These static copies mirror the interface defaults with nullable arguments, giving false
        // and a no-op.
        @JvmStatic
        fun onPageCommitVisible(callback: WebViewCallback, view: WebView?, url: String?) {}

        @JvmStatic
        fun shouldInterceptUrl(callback: WebViewCallback, view: WebView?, url: String?): Boolean = false
    }
}
