/*
 * Receives URL changes and error reports from page JavaScript and forwards each one to the web
 * event reporter.
 */
package webjs

import android.webkit.JavascriptInterface
import app.valledex.WebEventReporter

object JsBridge {

    @JavascriptInterface
    fun onUrlChange(url: String) {
        WebEventReporter.reportUrl(url)
    }

    @JavascriptInterface
    fun onErrorInfo(url: String, errorInfo: String) {
        WebEventReporter.reportError(url, errorInfo)
    }
}
