/*
 * Sends an ad tracking URL in the background, filling in the {GAID} placeholder and retrying
 * failed attempts. trackUrl checks the URL, caches it with TrackUrlCacheManager when offline, and
 * then always starts sendWithRetry. sendWithRetry checks reachability through UrlFetcher and calls
 * itself again after each failure. The retry counter belongs to each instance, so every sender has
 * its own retry budget.
 */
package gl

import android.webkit.URLUtil
import app.context.AppContextHolder
import com.ixvonex.ad.ad_one.sdk.network.TrackUrlCacheManager
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import ads3.AdsUtils
import ads3.UrlFetcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

const val MAX_RETRY_COUNT = 2

class TrackUrlSender {

    /**
     * The non-greedy match finds each brace token, such as "{GAID}", on its own.
     */
    private val placeholderPattern by lazy { Pattern.compile("(\\{.+?\\})") }

    /**
     * The counter starts at 0 and stops at 3, so at most three attempts are made.
     */
    private val retryCounter by lazy { AtomicInteger(0) }

    private fun replacePlaceholders(url: String): String {
        var targetUrl = url
        val matcher = placeholderPattern.matcher(url)
        while (matcher.find()) {
            val group = matcher.group()
            if (group == "{GAID}") {
                // Uses an empty string when no advertising ID is available.
                targetUrl = url.replace(group, AdsUtils.gaid ?: "")
            }
        }
        return targetUrl
    }

    private fun sendWithRetry(url: String) {
        if (retryCounter.get() > MAX_RETRY_COUNT) {
            return
        }
        val replacedUrl = replacePlaceholders(url)
        var success = false
        runCatching {
            if (AppContextHolder.get() == null) {
                // Because runCatching is inline, this returns from sendWithRetry itself, so no
                // retry happens without an app context.
                return
            }
            if (UrlFetcher.isUrlReachable(
                    replacedUrl,
                    AdsUtils.getUserAgent(AppContextHolder.get()!!)
                )
            ) {
                success = true
            }
        }.onFailure {
            AdsUtils.logError("error", it.message)
        }
        if (success) {
            return
        }
        retryCounter.getAndAdd(1)
        sendWithRetry(replacedUrl)
    }

    fun trackUrl(url: String) {
        // URLUtil.isNetworkUrl accepts only http and https URLs.
        if (url.isNotEmpty() && URLUtil.isNetworkUrl(url)) {
            // if network is not available . cache this url
            if (!AdsUtils.isNetworkAvailable()) {
                // add to cache
                TrackUrlCacheManager.addUrl(url)
            }

            GlobalScope.launch {
                sendWithRetry(url)
            }
        }
    }
}
