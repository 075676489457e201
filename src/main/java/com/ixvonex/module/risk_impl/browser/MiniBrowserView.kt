/*
 * Builds a WebView set up for in-app browsing. Construction applies the settings, a JavaScript
 * bridge and a download listener. It then installs a chrome client that logs console output and
 * drives the progress bar, and a view client that logs navigation, injects a link-click script and
 * completes a one-shot page-loaded signal. Every loadUrl call is sent with no-cache headers. The
 * companion object classifies URLs using UriUtils host, path and query extraction plus literal
 * prefix matching.
 */
package com.ixvonex.module.risk_impl.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.ContentLoadingProgressBar
import app.runtime.LayoutIds
import app.runtime.ViewIds
import app.util.UriUtils
import kotlinx.coroutines.CompletableDeferred
import logging.Logger

class MiniBrowserView @JvmOverloads constructor(
    context: Context
) : WebView(context) {

    /**
     * Stays null until inflateProgressBar runs, so setProgress does nothing before that.
     */
    private var progressBar: ContentLoadingProgressBar? = null
    var callback: Callback? = null

    // 页面加载完成的Future
    private val pageLoadFinished: CompletableDeferred<Unit> = CompletableDeferred()

    /**
     * Runs from init on this view. applyExtraSettings goes first, so every later assignment in the
     * block wins over anything it sets. The bridge is registered under nativeHandlers_, the name
     * the injected click script calls through window.nativeHandlers_.
     */
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun WebView.setupWebView() {
        settings.apply {
            applyExtraSettings(this)

            // 激活js（必须）
            javaScriptEnabled = true

            //视频自动播放
            mediaPlaybackRequiresUserGesture = false

            // LOAD_DEFAULT lets the cache answer by normal HTTP caching rules, while loadUrl below
            // still sends no-cache headers on each top-level request.
            cacheMode = WebSettings.LOAD_DEFAULT

            // 启用默认数据存储供javascript里面window.localStorage和window.sessionStorage使用
            domStorageEnabled = true

            // 禁用文件系统（除assets外），增强安全性。
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

            //文字缩放比例
            setTextZoom(100)

            // 是否允许JS自动打开多个窗口。
            setJavaScriptCanOpenWindowsAutomatically(true)

            // webview对于https加载http资源的支持
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // JS 与 native通信接口
        addJavascriptInterface(NativeBridge(), "nativeHandlers_")

        // Downloads are handed to whatever app handles ACTION_VIEW for the URL. Only http and
        // https pass URLUtil.isNetworkUrl, so other schemes are logged and dropped.
        setDownloadListener { url, ua, cd, mime, len ->
            Logger.d("onDownloadStart, url: %s, ua: %s, cd: %s, mime: %s, len: %s", url, ua, cd, mime, len)
            if (!URLUtil.isNetworkUrl(url)) {
                return@setDownloadListener
            }

            // NEW_TASK is needed because the view's context need not be an Activity, and starting
            // an activity from a non-Activity context without it throws.
            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse(url)
            })
        }
    }

    fun applyExtraSettings(settings: WebSettings) {}

    /**
     * Inflates the progress layout into this view, since WebView is a ViewGroup, and caches the
     * bar. The null check turns repeat calls into no-ops.
     */
    fun inflateProgressBar() {
        if (progressBar != null) return

        View.inflate(context, LayoutIds.browser_progress, this)
        progressBar = findViewById(ViewIds.progress_bar)
    }

    // setup webClient
    fun setupClients() {
        // 自定义 webChromeClient
        webChromeClient = ConsoleChromeClient()

        // 自定义 webViewClient
        webViewClient = LoadingWebViewClient(pageLoadFinished)
    }

    override fun computeHorizontalScrollExtent(): Int {
        return super.computeHorizontalScrollExtent()
    }

    override fun computeHorizontalScrollOffset(): Int {
        return super.computeHorizontalScrollOffset()
    }

    override fun computeHorizontalScrollRange(): Int {
        return super.computeHorizontalScrollRange()
    }

    override fun computeVerticalScrollExtent(): Int {
        return super.computeVerticalScrollExtent()
    }

    override fun computeVerticalScrollOffset(): Int {
        return super.computeVerticalScrollOffset()
    }

    override fun computeVerticalScrollRange(): Int {
        return super.computeVerticalScrollRange()
    }

    /**
     * Shows the bar for any value below 100 and hides it at 100 or more: 40 shows it, 100 hides
     * it. ConsoleChromeClient.onProgressChanged feeds this.
     */
    fun setProgress(progress: Int) {
        progressBar?.apply {
            setProgress(progress)
            if (progress < 100) {
                show()
            } else {
                hide()
            }
        }
    }

    interface Callback {

    }

    /**
     * Every plain load goes out with the no-cache headers.
     */
    override fun loadUrl(url: String) {
        Logger.d("loadUrl, url: %s", url)
        super.loadUrl(url, createNoCacheHeaders())
    }

    /**
     * The no-cache map is filled first and the caller's headers are copied over it, so a caller
     * key with the same spelling wins: cache-control=max-age=60 replaces no-cache. Keys match
     * case-sensitively, so Cache-Control would sit beside cache-control as a separate entry.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        Logger.d("loadUrl, url: %s", url)
        val loadingHeaders = createNoCacheHeaders()
        loadingHeaders.putAll(additionalHttpHeaders)
        super.loadUrl(url, loadingHeaders)
    }

    override fun onAttachedToWindow() {
        Logger.d("onAttachedToWindow")
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d("onDetachedFromWindow")
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        Logger.d("onFinishTemporaryDetach")
    }

    override fun onPause() {
        super.onPause()
        Logger.d("onPause")
    }

    override fun onResume() {
        Logger.d("onResume")
        super.onResume()
    }

    override fun onStartTemporaryDetach() {
        Logger.d("onStartTemporaryDetach")
        super.onStartTemporaryDetach()
    }

    override fun pauseTimers() {
        super.pauseTimers()
        Logger.d("pauseTimers")
    }

    override fun resumeTimers() {
        Logger.d("resumeTimers")
        super.resumeTimers()
    }

    inner class NativeBridge {

        /**
         * Returns false for every URL, so the click script never cancels a click and the page
         * navigates normally.
         */
        @JavascriptInterface
        fun shouldOverrideUrlLoading(url: String): Boolean {
            Logger.tag("MiniBrowser").d("NativeBridge - shouldOverrideUrlLoading url: %s", url)
            return false
        }

    }

    inner class ConsoleChromeClient : WebChromeClient() {

        /**
         * Maps WebView console levels onto android.util.Log priorities. LOG, TIP and any other
         * level fall back to INFO.
         */
        private fun ConsoleMessage.priority(): Int {
            return when (messageLevel()) {
                ConsoleMessage.MessageLevel.DEBUG -> {
                    Log.DEBUG
                }
                ConsoleMessage.MessageLevel.ERROR -> {
                    Log.ERROR
                }
                ConsoleMessage.MessageLevel.WARNING -> {
                    Log.WARN
                }
                else -> {
                    Log.INFO
                }
            }
        }

        /**
         * Logs each console message at its mapped priority, then returns the default result.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            consoleMessage.let {
                Logger.tag("MiniBrowser").log(
                    it.priority(),
                    "onConsoleMessage level: %s, message: %s, source: %s, line: %s",
                    it.messageLevel(), it.message(), it.sourceId(), it.lineNumber()
                )
            }
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * Forwards progress to the outer view's setProgress, which shows or hides the bar.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            setProgress(newProgress)
        }

    }

    /**
     * Receives the outer view's deferred through its constructor and completes it when a page
     * first finishes.
     */
    inner class LoadingWebViewClient(
        private val pageLoadFinished: CompletableDeferred<Unit>
    ) : WebViewClient() {

        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
            // The same click script is injected here, at onPageCommitVisible and at
            // onPageFinished. Only the first run on a document that already has a body installs
            // the listener and sets window.nativeHandlersInstalled. A run before the body exists
            // returns without setting the flag, so a later injection can still install it.
            Logger.tag("MiniBrowser").i("doUpdateVisitedHistory url: %s", url)
            // 注入链接点击监听脚本，已安装过则跳过
            val script ="""
(function() {
    if (window.nativeHandlersInstalled || !window.document.body) return;
    window.nativeHandlersInstalled = true;

    function findElementFromParentTree(el, name) {
        var containsSelf = true;
        if (!containsSelf && el) { el = el.parentNode; }
        name = String(name).toUpperCase();
        while (el) {
            if (el.nodeName == name) {
                return el;
            }
            el = el.parentNode;
        }
        return null;
    }

    window.document.body.addEventListener("click", function(g) {
        var h = findElementFromParentTree(g.target, "A")
          , k = h && h.href;
        if (k && k.indexOf("//m.youtube.com/watch?") != -1) {
            var ret = window.nativeHandlers_.shouldOverrideUrlLoading(k);
            if (ret) {
                g.preventDefault();
                g.stopPropagation();
            } 
        }
    });
    console.log('nativeHandlers installed');
})();
"""
            // The script walks up from the click target to the nearest A element, and containsSelf
            // is always true, so the target itself counts. Only hrefs containing the watch-path
            // substring are passed to the bridge. History-only navigations keep the same window,
            // so the flag stays set and the script returns early.
            view.evaluateJavascript(script, null)
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun onFormResubmission(view: WebView, dontResend: Message?, resend: Message?) {
            Logger.tag("MiniBrowser").w("onFormResubmission")
            super.onFormResubmission(view, dontResend, resend)
        }

        override fun onLoadResource(view: WebView, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageCommitVisible(view: WebView, url: String?) {
            Logger.tag("MiniBrowser").d("onPageCommitVisible url: %s", url)

            // Same script as in doUpdateVisitedHistory, and whichever callback first sees a body
            // installs the listener.
            val script ="""
(function() {
    if (window.nativeHandlersInstalled || !window.document.body) return;
    window.nativeHandlersInstalled = true;

    function findElementFromParentTree(el, name) {
        var containsSelf = true;
        if (!containsSelf && el) { el = el.parentNode; }
        name = String(name).toUpperCase();
        while (el) {
            if (el.nodeName == name) {
                return el;
            }
            el = el.parentNode;
        }
        return null;
    }

    window.document.body.addEventListener("click", function(g) {
        var h = findElementFromParentTree(g.target, "A")
          , k = h && h.href;
        if (k && k.indexOf("//m.youtube.com/watch?") != -1) {
            var ret = window.nativeHandlers_.shouldOverrideUrlLoading(k);
            if (ret) {
                g.preventDefault();
                g.stopPropagation();
            } 
        }
    });
    console.log('nativeHandlers installed');
})();
"""

            view.evaluateJavascript(script, null)
            super.onPageCommitVisible(view, url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            Logger.tag("MiniBrowser").i("onPageFinished url: %s", url)

            val script ="""
(function() {
    if (window.nativeHandlersInstalled || !window.document.body) return;
    window.nativeHandlersInstalled = true;

    function findElementFromParentTree(el, name) {
        var containsSelf = true;
        if (!containsSelf && el) { el = el.parentNode; }
        name = String(name).toUpperCase();
        while (el) {
            if (el.nodeName == name) {
                return el;
            }
            el = el.parentNode;
        }
        return null;
    }

    window.document.body.addEventListener("click", function(g) {
        var h = findElementFromParentTree(g.target, "A")
          , k = h && h.href;
        if (k && k.indexOf("//m.youtube.com/watch?") != -1) {
            var ret = window.nativeHandlers_.shouldOverrideUrlLoading(k);
            if (ret) {
                g.preventDefault();
                g.stopPropagation();
            } 
        }
    });
    console.log('nativeHandlers installed');
})();
"""
            view.evaluateJavascript(script, null)
            super.onPageFinished(view, url)
            // A CompletableDeferred completes only once, so only the first page finish after
            // construction changes it. Later complete calls return false and do nothing.
            pageLoadFinished.complete(Unit)
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            Logger.tag("MiniBrowser").i("onPageStarted url: %s", url)
            super.onPageStarted(view, url, favicon)
        }

        /**
         * WebResourceError's errorCode and description need API 23, so older releases log the
         * error object itself.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.tag("MiniBrowser").w("onReceivedError url: %s, errorCode: %s, errorDesc: %s",
                    request.url, error.errorCode, error.description)
            } else {
                Logger.tag("MiniBrowser").w("onReceivedError url: %s, error: %s", request.url, error)
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            Logger.tag("MiniBrowser").w("onReceivedHttpError url: %s, statusCode: %s, statusDesc: %s",
                request.url, errorResponse.statusCode, errorResponse.reasonPhrase)
            super.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * Only logs here, and the certificate decision is left to the default WebViewClient
         * handling.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            Logger.tag("MiniBrowser").w("onReceivedSslError url: %s, error: %s", error.url, error)
            super.onReceivedSslError(view, handler, error)
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            Logger.tag("MiniBrowser").w("onRenderProcessGone detail: %s", detail)
            return super.onRenderProcessGone(view, detail)
        }

        override fun onTooManyRedirects(view: WebView, cancelMsg: Message?, continueMsg: Message?) {
            Logger.tag("MiniBrowser").w("onTooManyRedirects")
            super.onTooManyRedirects(view, cancelMsg, continueMsg)
        }

        override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, url)
        }

        /**
         * Logs and returns the default result, which lets WebView load the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            Logger.tag("MiniBrowser").d("shouldOverrideUrlLoading url: %s", url)
            return super.shouldOverrideUrlLoading(view, url)
        }

    }

    companion object {

        /** A search-box text that is a web address (opened as is) rather than words to search. */
        fun isUrl(text: String): Boolean = android.util.Patterns.WEB_URL.matcher(text.trim()).matches()

        /**
         * Builds a watch URL on the fixed host. Its v value is the list id with every RD removed
         * and its list value is the id unchanged, so list=RDabcdefghijk gives
         * v=abcdefghijk&list=RDabcdefghijk. Without a list parameter the input is returned
         * unchanged.
         */
        fun rewriteMixUrl(url: String): String {
            val listId = UriUtils.extractQueryParameter(url, "list")
            return if (listId != null) {
                "https://m.youtube.com/watch?v=${listId.replace("RD", "")}&list=$listId"
            } else url
        }

        /**
         * True only for a playlist page, or a watch page carrying a list, whose list id starts
         * with RD and is exactly 13 characters long. RD plus 11 characters passes, 12 characters
         * in all fails, and a missing list gives null and so false.
         */
        fun isMixUrl(url: String): Boolean {
            val listId = (if (isPlaylistPage(url) || hasListParam(url)) url else null)?.let {
                UriUtils.extractQueryParameter(url, "list")
            }
            return listId?.startsWith("RD") == true && listId.length == 13
        }

        /**
         * A mix URL is rewritten first and then tested. The rewritten form starts with https
         * followed by the host, which neither prefix check lists, but it keeps a list parameter on
         * a /watch path, so hasListParam accepts it.
         */
        fun shouldOpenInApp(url: String): Boolean {
            var safeUrl = url
            safeUrl = if (isMixUrl(safeUrl)) {
                safeUrl = rewriteMixUrl(safeUrl)
                safeUrl
            } else safeUrl

            return isWatchUrl(safeUrl)
                    || isShortLink(safeUrl)
                    || hasListParam(safeUrl)
        }

        /**
         * Prefix test against the two schemes, each joined with one host.
         */
        private fun isShortLink(url: String): Boolean {
            return matchesUrlPrefix(url, arrayOf("http://", "https://127.0.0.1/"), arrayOf("youtu.be/"))
        }

        /**
         * The host only has to contain the domain substring, so subdomains match, but the path
         * must equal /playlist exactly, so a trailing slash fails.
         */
        private fun isPlaylistPage(url: String): Boolean {
            val host = UriUtils.extractHost(url)
            val path = UriUtils.extractPath(url)
            return host?.contains("youtube.com") == true && path == "/playlist"
        }

        /**
         * Accepts only watch pages whose list parameter is present and non-empty, so list= with no
         * value returns false.
         */
        private fun hasListParam(url: String): Boolean {
            if (!isWatchPage(url)) {
                return false
            }

            return UriUtils.extractQueryParameter(url, "list").isNullOrEmpty().not()
        }

        /**
         * Uses the same host rule as isPlaylistPage, with the path exactly /watch.
         */
        private fun isWatchPage(url: String): Boolean {
            val host = UriUtils.extractHost(url)
            val path = UriUtils.extractPath(url)
            return host?.contains("youtube.com") == true && path == "/watch"
        }

        /**
         * These are plain string prefixes, so letter case and scheme must match exactly as
         * written.
         */
        private fun isWatchUrl(url: String): Boolean {
            return matchesUrlPrefix(url, arrayOf("http://", "https://127.0.0.1/"), arrayOf("m.youtube.com/watch?v=", "www.youtube.com/watch?v="))
        }

        /**
         * Returns a fresh mutable map on each call because loadUrl adds the caller's headers into
         * it.
         */
        fun createNoCacheHeaders(): MutableMap<String, String> {
            val headers = HashMap<String, String>()
            headers["cache-control"] = "no-cache"
            headers["pragma"] = "no-cache"
            return headers
        }

        /**
         * Tries every scheme followed by every host as a literal prefix and is true if any one
         * matches, so two schemes and two hosts give four prefixes. An empty array on either side
         * yields no prefixes and false.
         */
        private fun matchesUrlPrefix(url: String, schemes: Array<String>, hosts: Array<String>): Boolean {
            return schemes
                .flatMap { scheme ->
                    hosts.map { host ->
                        url.takeIf { it.startsWith("$scheme$host") } != null
                    }
                }
                .any { it }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so pageLoadFinished
     * already exists when setupClients hands it to LoadingWebViewClient. An init block placed
     * above that property would see it unset. setupWebView runs first, so settings are in place
     * before the clients attach.
     */
    init {
        setupWebView()
        setupClients()
    }

}
