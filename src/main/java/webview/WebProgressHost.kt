/*
 * WebView callback contract whose defaults keep a progress LiveData up to date. Page start and
 * icon receipt reset it to 0, and progress changes store the raw value as a Float. URL overriding
 * defers to shouldInterceptUrl only when both the view and the url are non-null; page finish does
 * nothing.
 */
package webview

import android.graphics.Bitmap
import android.webkit.WebView
import app.webview2.WebViewCallback
import androidx.lifecycle.MutableLiveData

interface WebProgressHost : WebViewCallback {
    val progress: MutableLiveData<Float>

    // The page callbacks by default keep the progress (WebProgressCallbacks below).
    override fun onPageStarted(view: WebView?, url: String?) = WebProgressCallbacks.resetProgress(this, view, url)

    override fun onReceivedIcon(view: WebView?, url: String?, favicon: Bitmap?) = WebProgressCallbacks.resetProgressWithIcon(this, view, url, favicon)

    override fun onProgressChanged(view: WebView?, newProgress: Int) = WebProgressCallbacks.setProgress(this, view, newProgress)

    override fun onPageFinished(view: WebView?, url: String?) {}

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = WebProgressCallbacks.shouldOverrideUrlLoading(this, view, url)

    object WebProgressCallbacks {
        @JvmStatic
        fun resetProgress(host: WebProgressHost, webView: WebView?, url: String?) {
            // Uses setValue, so the callback must arrive on the main thread.
            host.progress.value = 0F
        }

        // Leaves progress untouched; it only calls the host's onPageCommitVisible, and only when
        // both arguments are non-null.
        @JvmStatic
        fun resetProgressFromParent(host: WebProgressHost, webView: WebView?, url: String?) {
            if (webView != null && url != null) host.onPageCommitVisible(webView, url)
        }

        @JvmStatic
        fun resetProgressWithIcon(host: WebProgressHost, webView: WebView?, url: String?, icon: Bitmap?) {
            host.progress.value = 0F
        }

        @JvmStatic
        fun setProgress(host: WebProgressHost, webView: WebView?, process: Int) {
            // The integer progress is stored unscaled: 75 becomes 75.0F, not 0.75.
            host.progress.value = process.toFloat()
        }

        @JvmStatic
        fun shouldOverrideUrlLoading(
            host: WebProgressHost,
            webView: WebView?,
            url: String?
        ): Boolean {
            // A null view or url returns false without consulting the host.
            return webView != null && url != null && host.shouldInterceptUrl(webView, url)
        }
    }
}
