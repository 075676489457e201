/*
 * Routes an ad click to a destination in a fixed order: a deep link into an installed app, then an
 * APK download, then an outside browser, and otherwise an off-screen WebView that follows the ad
 * link until a store URL appears. The companion map `pendingUrls`, keyed by impression id, is
 * shared by all instances. It remembers the store URL that an earlier click reached, so a later
 * click for the same id can open the store without the WebView. `loadingCallback` and `timer`
 * drive a loading indicator: `true` shows it, and `false` hides it when the store opens, when a
 * page fails to load or when the 2-second timer ends. `launch` is the entry point; `openInStore`
 * and the WebView client rely on the callback and timer it sets.
 */
package ad.unit

import ads.video.AdResponseData
import ads3.AdsUtils
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.CountDownTimer
import android.webkit.WebView
import android.webkit.WebViewClient
import app.context.AppContextHolder
import com.ixvonex.ad.ad_one.sdk.network.ApkDownloadManager

class DeepLinkLauncher {
    /**
     * Set only on the WebView and market path of launch; earlier returns leave any previous
     * callback in place.
     */
    private var loadingCallback: ((Boolean) -> Unit)? = null
    private var timer: CountDownTimer? = null

    companion object {
        /**
         * One map for all launcher instances, keyed by impId; the shown code adds entries but
         * never removes them.
         */
        private val pendingUrls = mutableMapOf<String, String>()

        private fun getUrl(impId: String?): String? {
            return pendingUrls[impId]
        }

        private fun saveUrl(impId: String, url: String) {
            pendingUrls[impId] = url
        }
    }

    private var currentLink: String? = null

    fun launch(context: Context?, data: AdResponseData, loadingInvoke: ((Boolean) -> Unit)?) {
        // Falls back to the application-wide context; if neither exists, the click is dropped.
        val mContext = context ?: AppContextHolder.get() ?: return
        // The deep link wins only when an activity resolves and starts; otherwise the link types
        // below are tried.
        if (data.hasDeepLink() && tryOpenApp(mContext, data.appBundle, data.deepLink)) {
            return
        }
        // The title serves as the download label, both here and when the WebView client meets a
        // .apk URL.
        currentLink = data.title
        if (data.isApk()) {
            ApkDownloadManager.instance.download(mContext, data.link, currentLink)
            return
        }
        if (data.isBrowser()) {
            openBrowserLink(mContext, data.link)
            return
        }
        loadingCallback = loadingInvoke
        // A store URL cached by an earlier click with the same impId replaces data.link, so that
        // click skips the WebView.
        var url = getUrl(data.impId)
        if (url.isNullOrEmpty()) {
            url = data.link
        }
        // A store URL opens the store directly; any other URL is tried as a deep link with an
        // empty bundle, so no package is pinned.
        if (data.isMarket()) { //如果是应用市场链接，则尝试跳转到应用市场
            if (isMarketUrl(url)) {
                openInStore(mContext, url, data.impId)
                return
            } else if (tryOpenApp(mContext, "", url)) {
                timer?.cancel()
                loadingCallback?.invoke(false)
                return
            }
        }
        //保留2s loading框
        loadingCallback?.invoke(true)
        // 2000 ms in total with 1000 ms ticks; ticks are ignored and only onFinish hides the
        // indicator.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                loadingCallback?.invoke(false)
            }
        }
        if (data.isMarket()) {
            timer?.start()
        }

        // The WebView is never added to a layout; it only runs the link's redirects with
        // JavaScript on and images not fetched, and its client handles each navigation.
        val webView = WebView(mContext)
        webView.settings.javaScriptEnabled = true
        webView.settings.blockNetworkImage = true
        webView.webViewClient = DeepLinkWebViewClient(data)
        url?.let {
            webView.loadUrl(it)
        }
    }

    /**
     * MATCH_ALL also counts activities that are not marked default; a null package manager gives
     * false.
     */
    fun canResolve(context: Context, intent: Intent): Boolean {
        val pm = context.packageManager
        val activities = pm?.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        return activities != null && activities.isNotEmpty()
    }

    fun isMarketUrl(url: String?): Boolean {
        var flag = false
        url?.let {
            val uri = Uri.parse(it)
            if ("play.google.com" == uri.host
                    || "market.android.com" == uri.host
                    || "market" == uri.scheme
            ) {
                flag = true
            }
        }
        return flag
    }

    /**
     * Returns true only if an activity resolved and started; a null link, no match or a thrown
     * error gives false.
     */
    private fun tryOpenApp(context: Context, appBundle: String?, deepLink: String?): Boolean {
        deepLink?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            // An Application context has no task of its own, so starting an activity from it needs
            // NEW_TASK.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (!appBundle.isNullOrEmpty()) {
                intent.setPackage(appBundle)
            }
            intent.data = Uri.parse(it)
            try {
                if (canResolve(context, intent)) {
                    context.startActivity(intent)
                    return true
                }
            } catch (t: Throwable) {
                AdsUtils.logError("error", t.message)
            }
            return false
        }
        return false
    }

    /**
     * Tries to open the link in a specific browser, and falls back to the system handler when none
     * is found or launching fails.
     */
    private fun openBrowserLink(context: Context, link: String?) {
        link?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)

            //查找是否有可以匹配对应intent的浏览器
            val list: List<ResolveInfo>? = context.packageManager?.queryIntentActivities(intent, 0)
            if (list.isNullOrEmpty()) {
                openViaSystem(context, it)
                return
            }
            try {
                // Picks the first resolved package that has a launch intent, then points that
                // intent at the resolved activity with the link as data.
                for (resInfo in list) {
                    var launchIntent: Intent? =
                        context.packageManager.getLaunchIntentForPackage(
                            resInfo.activityInfo.packageName
                        )
                    if (launchIntent != null) { //启动对应的浏览器应用，并且包含了链接的url信息
                        launchIntent.setAction(Intent.ACTION_VIEW)
                        launchIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                        launchIntent.setComponent(
                            ComponentName(
                                resInfo.activityInfo.packageName,
                                resInfo.activityInfo.name
                            )
                        )
                        launchIntent.setData(Uri.parse(link))
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        context.startActivity(launchIntent)
                        return
                    }
                }
                // Reached when no resolved package had a launch intent.
                openViaSystem(context, it)
            } catch (t: Throwable) {
                AdsUtils.logError("error", t.message)
                openViaSystem(context, link)
            }
        }
    }

    /**
     * Cancels the timer and hides the indicator before starting, so the indicator does not depend
     * on the timer finishing.
     */
    private fun openInStore(context: Context?, link: String?, impId: String?) {
        timer?.cancel()
        // A null link returns before the cache is written or the indicator is hidden.
        if (link == null) {
            return
        }
        val mContext = context ?: AppContextHolder.get() ?: return
        impId?.let {
            // Caching the link lets the next launch with this impId go straight to the store.
            saveUrl(it, link)
        }
        loadingCallback?.invoke(false)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // If the Play Store handles the intent, the intent is pinned to its activity; otherwise
        // the system picks a handler.
        mContext.packageManager?.queryIntentActivities(intent, 0)
            ?.forEach {
                if ("com.android.vending" == it.activityInfo.packageName) {
                    //指定在GooglePlay中打开
                    intent.setClassName(
                        "com.android.vending", it.activityInfo.name
                    )
                }
            }
        AdsUtils.runSafely {
            mContext.startActivity(intent)
        }
    }

    /**
     * Hands the URL to whichever app the system picks, with the same flags as the store intent.
     */
    private fun openViaSystem(context: Context, url: String) {
        AdsUtils.runSafely {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Inner so it can use the launcher's timer, loadingCallback and currentLink.
     */
    private inner class DeepLinkWebViewClient(private val data: AdResponseData) : WebViewClient() {

        /**
         * Any load error cancels the timer and hides the indicator.
         */
        override fun onReceivedError(
            webView: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(webView, errorCode, description, failingUrl)
            timer?.cancel()
            loadingCallback?.invoke(false)
        }

        /**
         * Returns true for every non-null URL so the WebView never navigates by itself; other URLs
         * are reloaded through loadUrl, so each redirect passes through this method again.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) {
                return false
            }
            if (data.isApk()) {
                if (url.contains(".apk")) {
                    ApkDownloadManager.instance.download(view?.context, url, currentLink)
                }
                return true
            }
            // A store URL ends the redirect chain and is cached for this impId inside openInStore.
            if (isMarketUrl(url)) {
                openInStore(view?.context, url, data.impId)
                return true
            }
            view?.loadUrl(url)
            return true
        }
    }
}
