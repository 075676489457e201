package com.ixvonex.module.webview_frame

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.valledex.WebLanvoTixLogger
import app.valledex.WebEventReporter
import app.webview2.WebViewCallback
import logging.Logger
import webjs.JsBridge

fun WebView.bindWebView(openApi: WebViewCallback?, lifecycleOwner: LifecycleOwner?) {
    val client = this

    if (openApi == null  || lifecycleOwner == null){
        return
    }
    WebView.setWebContentsDebuggingEnabled(
        (client.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    )
    client.let {
        val webSetting = it.settings
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.defaultTextEncodingName = "utf-8"
        webSetting.mediaPlaybackRequiresUserGesture = false
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT

        // 让页面自适应屏幕大小
        webSetting.useWideViewPort = true
        // 已经显示的图片适合于屏幕大小
        webSetting.loadWithOverviewMode = true

        //支持javascript
        webSetting.javaScriptEnabled = true
        webSetting.setSupportZoom(false)
        webSetting.builtInZoomControls = false
        webSetting.displayZoomControls = false
        //DOM Storage
        webSetting.domStorageEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        
        webSetting.allowContentAccess = true
        webSetting.allowFileAccess = false
        webSetting.allowFileAccessFromFileURLs = false
        webSetting.allowUniversalAccessFromFileURLs = false

        webSetting.blockNetworkLoads = false
        webSetting.blockNetworkImage = false
        // Sets whether the WebView loads images automatically.
        webSetting.loadsImagesAutomatically = true

        webSetting.databaseEnabled = true
        // Web应用程序缓存
        webSetting.setAppCacheEnabled(true)
        // 允许JS弹出窗口
        webSetting.javaScriptCanOpenWindowsAutomatically = true

        it.addJavascriptInterface(JsBridge, "loginDomJsInterface")
        it.addJavascriptInterface(WebLanvoTixLogger(), "nativeLanvoTix")
        openApi.getResultPair()?.run {
            it.addJavascriptInterface(first, second)
        }

        it.canGoBack()
        it.canGoForward()

        client.webViewClient = object : WebViewClient() {
            private var mIsOverride = false

            /**
             * 在主线程注入监听页面错误信息和URL变化的JS
             */
            private fun injectLoginScript(webview: WebView) {
                Handler(Looper.getMainLooper()).post(PageFinishedRunnable(webview))

            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                WebEventReporter.reportPageFinished(url ?: "empty")
                super.onPageFinished(webView, url)
                //浏览器底层加载网页完成时调用
                webView?.run {
                    injectLoginScript(this)
                }
                openApi.onPageStarted(webView, url)
                if (mIsOverride) {
                    return
                }
                openApi.onPageFinished(webView, url)
            }

            override fun onPageStarted(
                webview: WebView?, url: String?, favicon: Bitmap?,
            ) {
                WebEventReporter.reportPageStarted(url ?: "empty")
                mIsOverride = false
                super.onPageStarted(webview, url, favicon)
                openApi.onReceivedIcon(webview, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val message =
                    "onReceivedError, url: $failingUrl, code: $errorCode, desc: $description"
                Logger.getLogger("webViewConfig").warn(message)
            }

            @SuppressLint("NewApi")
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                WebEventReporter.reportReceivedError(
                    request?.url?.toString() ?: "empty",
                    error?.errorCode ?: -99999,
                    error?.description?.toString() ?: "empty"
                )
                val message =
                    "onReceivedError, url: ${request?.url}, code: ${error?.errorCode}, desc: ${error?.description}"
                Logger.getLogger("webViewConfig").warn(message)
            }

            @SuppressLint("NewApi")
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                WebEventReporter.reportHttpError(
                    request?.url?.toString() ?: "empty",
                    errorResponse?.statusCode ?: -99998,
                    errorResponse?.reasonPhrase ?: "empty"
                )
                val message =
                    "onReceivedHttpError, url: ${request?.url}, code: ${errorResponse?.statusCode}, desc: ${errorResponse?.reasonPhrase}"
                Logger.getLogger("webViewConfig").warn(message)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                super.onReceivedSslError(view, handler, error)
                WebEventReporter.reportSslError(
                    error?.url ?: "empty",
                    error?.primaryError ?: -99997,
                    error?.toString() ?: "empty"
                )
                val message =
                    "onReceivedError, url: ${error?.url}, code: ${error?.primaryError}, desc: ${error?.certificate}"
                Logger.getLogger("webViewConfig").warn(message)
            }

            //过滤js,jpg等特殊数据
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                val url = request?.url?.toString() ?: ""
                if (url.isNotEmpty() &&
                    !url.contains(".jpg", true) &&
                    !url.contains(".js", true) &&
                    !url.contains(".jpeg", true) &&
                    !url.contains(".css", true) &&
                    !url.contains(".png", true) &&
                    !url.contains(".webp", true) &&
                    !url.contains(".ico", true)) {
                    WebEventReporter.reportInterceptedRequest(url)
                }
                view?.run {
                    injectLoginScript(this)
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                WebEventReporter.reportOverrideUrl(request?.url?.toString() ?: "empty")
                mIsOverride = true
                request?.url?.toString()?.run {
                    if (openApi.shouldOverrideUrlLoading(view, this)) {
                        return true
                    }
                    view?.loadUrl(this)
                }
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                mIsOverride = true
                if (openApi.shouldOverrideUrlLoading(view, url)) {
                    return true
                }
                url?.run {
                    view?.loadUrl(this)
                }
                return true
            }
        }
        client.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                openApi.onProgressChanged(view, newProgress)
            }
        }

        client.setDownloadListener { url, _, _, _, _ ->
            val context = client.context
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }

        openApi.setCallback {
            client.loadUrl(it)
        }

        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                client.onPause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                client.onResume()
                client.resumeTimers()
            }
        })

        openApi.getCurrentUrl()?.run {
            client.loadUrl(this)
        }

    }
}
