package webview

import android.graphics.Bitmap
import android.webkit.WebView
import app.webview2.WebViewCallback
import androidx.lifecycle.MutableLiveData as w_2

interface WebProgressHost : WebViewCallback {
    val progress: w_2<Float>

    /**
     * Page start resets progress to 0, and a progress update stores the integer as is.
     */
    object WebProgressCallbacks {
        @JvmStatic
        fun resetProgress(host: WebProgressHost, webView: WebView?, url: String?) {
            host.progress.setValue(0F)
        }

        @JvmStatic
        fun resetProgressFromParent(host: WebProgressHost, webView: WebView?, url: String?) {
            // Leaves progress untouched and only runs the base callback default.
            WebViewCallback.WebViewCallbackDefaults.onPageCommitVisible(host, webView, url)
        }

        @JvmStatic
        fun resetProgressWithIcon(host: WebProgressHost, webView: WebView?, url: String?, icon: Bitmap?) {
            host.progress.setValue(0F)
        }

        @JvmStatic
        fun setProgress(host: WebProgressHost, webView: WebView?, process: Int) {
            // No scaling is applied, so 75 becomes 75.0, not 0.75.
            host.progress.setValue(process.toFloat())
        }

        @JvmStatic
        fun shouldOverrideUrlLoading(
            host: WebProgressHost,
            webView: WebView?,
            url: String?
        ): Boolean {
            return WebViewCallback.WebViewCallbackDefaults.shouldInterceptUrl(host, webView, url)
        }
    }
}
