/*
 * Drives the login WebView. As each page starts, it reads that URL's cookies; when the URL matches
 * a login-finish prefix, it compares the LOGIN_INFO entry with the stored one to decide whether to
 * assert and save the new cookie. For other pages it keeps the web view and injects two scripts.
 * The page's JavaScript can end the flow through close and logout. verifyLogin and logout both
 * clear closeOnBack and set onBackPressedEvent, so the fragment's back handler then passes back on
 * instead of calling close again.
 */
package com.ixvonex.module.account_impl.page.login

import account.UserAccountManager
import accountres.StringRes
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.extractor.host.host_interface.HotFixProxyServiceHelper
import com.ixvonex.module.feedback_interface.IFeedbackManager
import com.ixvonex.module.me_interface.IMeComponent
import account.function.LoginFinishFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import androidx.lifecycle.viewModelScope
import logging.Logger
import login.LoginFailure
import app.tracking.login.AccountTracker
import app.tracking.login.ActionTracker
import util.CookieSanitizer
import webview.WebProgressHost

class LoginViewModel : PageViewModel(), WebProgressHost {

    override val progress = ObservableField(0f)

    lateinit var loginLanvoTix: ActionTracker
    var url: String? = null
    override fun getCurrentUrl() = url.orEmpty()
    /**
     * Cookie of the last started page; it is "" until then, and null when CookieManager has none
     * for the URL.
     */
    var cookie: String? = ""
    var title: Int = StringRes.loginTitle

    private var resultPair: Pair<Any, String> = this to "switcher"
    override fun getResultPair() = resultPair
    private var urlCallback: ((String) -> Unit)? = null

    var webView: WebView? = null

    val service by lazy {
        getAppViewModel(UserAccountManager::class.java)
    }

    val supportFeedback: Boolean by lazy {
        IFeedbackManager.isSupportFeedBack()
    }

    val supportOpenSecurity by lazy {
        IMeComponent.isSupportOpenSecurity()
    }

    /**
     * Set once a kids.youtube.com URL is seen and never reset; it is passed to updateCookie.
     */
    var isKidAccount = false

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
    }

    override fun setCallback(callback: (String) -> Unit) {
        urlCallback = callback
    }

    override fun onPageStarted(webView: WebView?, url: String?) {
        super.onPageStarted(webView, url)
        AccountTracker.instance.onAccountUrl(url.toString())
        val cookieManager = CookieManager.getInstance() ?: return
        cookieManager.setAcceptCookie(true)
        cookie = cookieManager.getCookie(url)
        Logger.tag("LG")
            .debug("onPageFinished url: $url, CK: ${CookieSanitizer.instance.sanitize(cookie.toString())}")
        // Needs both a URL and a non-empty cookie; until then there is nothing to verify or
        // script.
        if (url == null || TextUtils.isEmpty(cookie)) return

        val finish = LoginFinishFunction()
        // Prefix matching, so finish URLs with extra path or query still count.
        if (url.startsWith(finish.loginFinishByNormalUrl) || url.startsWith(finish.loginFinishByChannelUrl)) {
            // 登录成功
            webView?.destroy()
            verifyLogin()
        } else {
            // Keeping the reference lets close and logout destroy this web view later.
            this.webView = webView
            webView?.evaluateJavascript(finish.closeSwitchJs, null)
            webView?.evaluateJavascript(finish.webviewLogoutJs, null)
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
    }

    override fun onCreate() {

    }

    fun onConfirmClick(v: View) {
        verifyLogin()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger.tag("LG")
            .debug("shouldOverrideUrlLoading url: $url, CK: ${CookieSanitizer.instance.sanitize(CookieManager.getInstance()?.getCookie(url) ?: "empty")}")

        /**
         * 埋点统计
         */
        if (url != null) {
            // runCatching with getOrNull skips tracking if Uri parsing throws; a null host just
            // compares false.
            runCatching {
                Uri.parse(url).host == "kids.youtube.com"
            }.getOrNull()?.let {
                if (it) {
                    AccountTracker.instance.onKidLogin()
                    isKidAccount = true
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    private fun verifyLogin() {
        closeOnBack = false
        val lastCk = extractLoginInfo(service.getCookie())
        val newCk = extractLoginInfo(cookie)
        // Same LOGIN_INFO as stored, or none at all, e.g. both hold "abc", or the new one lacks
        // it: the page only closes.
        if (newCk == lastCk || TextUtils.isEmpty(newCk)) {
            onBackPressedEvent.set(true)
        } else {
            // Captured before launching, because a later page start can overwrite cookie while the
            // assert is still running.
            val ck = cookie!!
            viewModelScope.launch {
                val isLoginAssertSuccess = HotFixProxyServiceHelper.invokeLoginCookieAssert(ck)
                // 验证登录信息是否正确
                if (isLoginAssertSuccess == true) {
                    // 保存登录信息
                    service.updateCookie(ck, isKidAccount)
                } else {
                    toast(StringRes.loginFailedMessage)
                    service.emitAction(
                        LoginFailure(
                            service.getLastCookie(),
                            service.getLastUserInfo()
                        )
                    )
                    Logger.tag("LG")
                        .warn("CK = ${CookieSanitizer.instance.sanitize(ck)}")
                }
            }
            // Set right after launching, so the page closes without waiting for the assert.
            onBackPressedEvent.set(true)
            onBackPressedEvent.set(true)
        }
    }

    /**
     * Returns the value of the first "LOGIN_INFO=" entry in a "; "-separated cookie string, or ""
     * if there is none; e.g. "SID=x; LOGIN_INFO=abc" gives "abc".
     */
    fun extractLoginInfo(ck: String?): String {
        if (TextUtils.isEmpty(ck)) return ""
        val items = ck!!.split("; ")
        for (item in items) {
            if (item.startsWith("LOGIN_INFO=")) {
                val list = item.split("LOGIN_INFO=")
                if (list.size < 2) {
                    continue
                }
                return list[1]
            }
        }
        return ""
    }

    override fun onReceivedIcon(view: WebView?, url: String?, icon: Bitmap?) {
        super.onReceivedIcon(view, url, icon)
        Logger.tag("LG")
            .debug("onPageStarted url: $url, CK: ${CookieSanitizer.instance.sanitize(CookieManager.getInstance()?.getCookie(url) ?: "empty")}")
    }

    /**
     * True until verifyLogin or logout runs; the fragment's back handler reads it to choose
     * between close and passing back on.
     */
    var closeOnBack = true

    @JavascriptInterface
    fun close()  {
        // JavaScript bridge calls arrive off the main thread, so the web view work is moved to
        // Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            webView?.destroy()
            verifyLogin()
        }
    }

    @JavascriptInterface
    fun logout()  {
        viewModelScope.launch(Dispatchers.Main) {
            // Cleared first, so a back press after logout passes straight through instead of
            // running verifyLogin.
            closeOnBack = false
            webView?.destroy()
            service.logout()
            toast(StringRes.logoutMessage)
            onBackPressedEvent.set(true)
            onBackPressedEvent.set(true)
        }
    }

    /**
     * Opens feedback tagged with the "login" source and records the click.
     */
    fun onFeedbackClick(v: View) {
        IFeedbackManager.openFeedback(v.context, "login")
        AccountTracker.instance.onLogin("feedback")
    }

    fun onSecurityStatementClick(v: View) {
        IMeComponent.openSecurityStatement(v.context)
        AccountTracker.instance.onLogin("security_statement")
    }
}
