/*
 * Hosts a YouTube IFrame player inside a WebView by loading an inline HTML page whose script
 * creates the player and reports back through a JavaScript interface. Construction configures the
 * settings, installs the clients and starts the page load. onPageFinished then completes
 * pageLoadFinished, and the page's onReady callback completes playerReady. loadProps and
 * openVideoUrl only store the requested video in a state flow. Nothing plays until
 * setLifecycleOwner starts a coroutine that waits for playerReady and turns each stored value into
 * a loadVideoById call. Player state names flow the other way, from the page script into
 * playerStateFlow.
 */
package com.ixvonex.module.risk_impl.ytplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixvonex.module.risk_impl.browser.bindLifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import org.json.JSONObject

import timber.log.Timber

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * A player using the YouTube IFrame Player API.
 */
@SuppressLint("ViewConstructor")
internal class YTPlayer(context: Context) : WebView(context) {

    /**
     * Completed by PageLoadWebViewClient.onPageFinished; only the read-only Deferred view is
     * exposed, so callers can await it but not complete it, and later page finishes leave it
     * unchanged.
     */
    private val pageLoadSignal = CompletableDeferred<Unit>()
    val pageLoadFinished: Deferred<Unit> = pageLoadSignal

    /**
     * Completed from NativeBridge.onPlayerReady when the page's onReady event fires; the coroutine
     * in setLifecycleOwner blocks on it before loading any video.
     */
    private val playerReadySignal = CompletableDeferred<Unit>()
    val playerReady: Deferred<Unit> = playerReadySignal

    /**
     * Holds the latest requested video; null until loadProps is first called and skipped by
     * filterNotNull. As a StateFlow it drops equal values, so storing the same PlayerProps twice
     * loads the video once, and a value replaced before collection is never loaded.
     */
    private val pendingProps = MutableStateFlow<PlayerProps?>(null)
    /**
     * Stays the empty string until the page reports its first state; later values are the names
     * sent by onPlayerStateChange in the page script, such as "PLAYING" or "CUED".
     */
    private val mutablePlayerState = MutableStateFlow("")

    val playerStateFlow: StateFlow<String> = mutablePlayerState

    val playerState: String
        get() = mutablePlayerState.value

    var onOpenUrlCallback: OpenUrlCallback? = null

    /**
     * Reflects only the last mute or unmute call made on this object; it is not read back from the
     * page.
     */
    private var muted = false

    /**
     * Gates onTouchEvent and onInterceptTouchEvent below, starting as false.
     */
    private var touchEnabled: Boolean = false

    /**
     * Settings and the JavaScript interface are set before initClients starts the page load,
     * because an added interface is only visible to pages loaded after it is registered, and the
     * page calls it from onPlayerReady.
     */
    init {
        setupWebView(this)
        initClients(this)
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView(webView: WebView) {
        val webSettings = webView.settings

        // Runs before the assignments below, so any of these fields it sets is overwritten by
        // them.
        webSettings.apply(::applyExtraSettings)

        webSettings.javaScriptEnabled = true
        // Lets loadVideoById and playVideo, sent through evaluateJavascript, start playback
        // without a user tap.
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true

        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        webSettings.textZoom = 100
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // The name must match the identifier the page script calls in onPlayerReady and
        // sendStateChange; renaming only one side leaves both callbacks failing inside the page.
        webView.addJavascriptInterface(
            NativeBridge(),
            "nativeHandlers_"
        )
    }

    fun initClients(webView: WebView) {
        webView.webChromeClient = LoggingChromeClient()
        webView.webViewClient = PageLoadWebViewClient(context, pageLoadSignal)

        // The page functions loadVideoById, mute, unMute, pauseVideo and playVideo are the names
        // the Kotlin methods pass to evaluateJavascript; they use the global player, which is
        // assigned only when onYouTubeIframeAPIReady runs after the API script arrives.
        webView.loadDataWithBaseURL(
            "https://www.youtube.com",
            // language=HTML
            """<!DOCTYPE html>
<html>
<head>

<meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">

<script defer src="https://www.youtube.com/iframe_api"></script>
<style type="text/css">
    html, body {
        height: 100%;
        width: 100%;
        margin: 0;
        padding: 0;
        background-color: #000000;
        overflow: hidden;
        position: fixed;
    }
</style>

<link rel="icon" href="data:,">
</head>
<body>

<div id="player"></div>

    <script>
      // 2. This code loads the IFrame Player API code asynchronously.
      var tag = document.createElement('script');

      tag.src = "https://www.youtube.com/iframe_api";
      var firstScriptTag = document.getElementsByTagName('script')[0];
      firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);

      // 3. This function creates an <iframe> (and YouTube player)
      //    after the API code downloads.
      var player;

      function onYouTubeIframeAPIReady() {
        player = new YT.Player('player', {
//          height: '390',
//          width: '640',
            height: '100%',
            width: '100%',
//          videoId: 'M7lc1UVf-VE',
          playerVars: {
            'controls': 0,
            'fs': 0,
            'iv_load_policy': 3,
            'modestbranding': 1,
//            'origin': 'https://www.youtube.com',
            'playsinline': 0,
            'rel': 0,
          },
          events: {
            'onReady': onPlayerReady,
            'onStateChange': onPlayerStateChange
          }
        });
      }

      // 4. The API will call this function when the video player is ready.
      function onPlayerReady(event) {
//        event.target.playVideo();
            nativeHandlers_.onPlayerReady();
      }

      // 5. The API calls this function when the player's state changes.
      function onPlayerStateChange(event) {
        switch (event.data) {
            case YT.PlayerState.UNSTARTED:
                sendStateChange("UNSTARTED");
                return;

            case YT.PlayerState.ENDED:
                sendStateChange("ENDED");
                return;

            case YT.PlayerState.PLAYING:
                sendStateChange("PLAYING");
                return;

            case YT.PlayerState.PAUSED:
                sendStateChange("PAUSED");
                return;

            case YT.PlayerState.BUFFERING:
                sendStateChange("BUFFERING");
                return;

            case YT.PlayerState.CUED:
                sendStateChange("CUED");
                return;
        }

        function sendStateChange(newState) {
            nativeHandlers_.onPlayerStateChange(newState)
        }
      }
      function stopVideo() {
        player.stopVideo();
      }

        function seekTo(startSeconds) {        	
        	player.seekTo(startSeconds, true);
        }

        function pauseVideo() {
        	player.pauseVideo();
        }

        function playVideo() {
        	player.playVideo();
        }

        function loadVideoById(videoId, startSeconds) {
            player.loadVideoById(videoId, startSeconds);
//            YouTubePlayerBridge.sendVideoId(videoId);
        }

        function cueVideoById(videoId, startSeconds) {
            player.cueVideoById(videoId, startSeconds);
//            YouTubePlayerBridge.sendVideoId(videoId);
        }


        function mute() {
            player.mute();
        }

        function unMute() {
            player.unMute();
        }

        function setVolume(volumePercent) {
            player.setVolume(volumePercent);
        }

    </script>

</body>
</html>""", "text/html", "utf-8", null
        )
    }

    // Hook for additional settings; applies nothing here.
    fun applyExtraSettings(webSettings: WebSettings) {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns false while touchEnabled is false, and the short-circuit keeps super from seeing
        // the event at all.
        return touchEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return touchEnabled && super.onInterceptTouchEvent(ev)
    }

    /**
     * For videoId abc"d and startSeconds 30 the script becomes loadVideoById("abc\"d", 30);
     * startSeconds is an Int, so it is inserted as a bare number.
     */
    private fun loadVideo(props: PlayerProps) {
        // The video id comes from outside, so it is passed as a quoted JS string literal.
        evaluateJavascript("loadVideoById(${JSONObject.quote(props.videoId)}, ${props.startSeconds})", null)
    }

    fun mute() {
        // The flag is set before the script runs and regardless of whether the page's player
        // exists yet.
        muted = true;
        evaluateJavascript("mute()", null)
    }

    fun unmute() {
        muted = false;
        evaluateJavascript("unMute()", null)
    }

    fun isMuted(): Boolean {
        return muted;
    }

    /**
     * Calls the page function directly rather than through pendingProps, so it acts on whatever
     * player the page has at that moment.
     */
    fun pause() {
        evaluateJavascript("pauseVideo()", null)
    }

    fun play() {
        evaluateJavascript("playVideo()", null)
    }


    /**
     * Only stores the request; it loads once setLifecycleOwner's collector is running and
     * playerReady has completed.
     */
    fun loadProps(props: PlayerProps) {
        pendingProps.value = props
    }

    /**
     * launchWhenStarted suspends the block while the owner is below STARTED and cancels it when
     * the owner is destroyed. collect never returns on its own, so this coroutine keeps loading
     * each new pendingProps value for the owner's lifetime.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        bindLifecycle(lifecycleOwner, true)
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            playerReady.await()
            pendingProps.filterNotNull().collect { props -> loadVideo(props) }
        }
    }

    /**
     * Data class equality decides whether a new loadProps call differs from the stored value and
     * so re-emits.
     */
    data class PlayerProps(val videoId: String, val startSeconds: Int)


    /**
     * For ...watch?v=abc&t=90s this stores abc at 90 seconds; t=90 or t=1m30s give 0, since the
     * first lacks the trailing s and the second leaves "1m30", which is not an integer. A missing
     * or empty v returns without touching pendingProps.
     */
    fun openVideoUrl(videoUrl: String) {

        val uri = Uri.parse(videoUrl)

        val videoId = uri.getQueryParameter("v");

        if (videoId.isNullOrEmpty()) {
            return;
        }

        // "t" is only used in its "<seconds>s" form; trailing non-digits are cut off.
        val startSeconds = uri
            .getQueryParameter("t")
            .takeIf { value -> value?.endsWith("s") == true }
            ?.dropLastWhile { char -> char !in '0'..'9' }
            .orEmpty()
            .toIntOrNull() ?: 0

        loadProps(PlayerProps(videoId, startSeconds))
    }


    /**
     * Keeps the view on the inline base page and hands watch links to other apps.
     */
    private class PageLoadWebViewClient(
        private val context: Context,
        private val pageLoadSignal: CompletableDeferred<Unit>
    ) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            Timber.tag("YTWebPlayer").d("shouldOverrideUrlLoading url: %s", url)

            if ("https://www.youtube.com" == url) {
                return false
            } else {
                if (url?.isNotEmpty() != true) {
                    return true
                }
                val uri = Uri.parse(url)
                if (uri.path != "/watch") {
                    return true
                }

                startViewIntent(
                    context,
                    uri
                )
            }

            return true
        }

        override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun onFormResubmission(view: WebView, dontResend: Message?, resend: Message?) {
            Timber.tag("YTWebPlayer").w("onFormResubmission")
            super.onFormResubmission(view, dontResend, resend)
        }

        override fun onLoadResource(view: WebView, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageCommitVisible(view: WebView, url: String?) {
            super.onPageCommitVisible(view, url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // Only the first call completes the signal; a later page finish returns false from
            // complete and changes nothing.
            pageLoadSignal.complete(Unit)
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // From API level M the code reads errorCode and description for the log; on older
            // levels it logs the error object itself.
            when (Build.VERSION.SDK_INT) {
                in Build.VERSION_CODES.M..Int.MAX_VALUE -> Timber.tag("YTWebPlayer")
                    .w(
                        "onReceivedError url: %s, errorCode: %s, errorDesc: %s",
                        request.url,
                        error.errorCode,
                        error.description
                    )
                else -> Timber.tag("YTWebPlayer").w("onReceivedError url: %s, error: %s", request.url, error)
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            Timber.tag("YTWebPlayer").w(
                "onReceivedHttpError url: %s, statusCode: %s, statusDesc: %s",
                request.url,
                errorResponse.statusCode,
                errorResponse.reasonPhrase
            )
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            Timber.tag("YTWebPlayer").w(
                "onReceivedSslError url: %s, error: %s",
                error.url,
                error
            )
            // Only logs before delegating; super's default handling cancels the load rather than
            // proceeding.
            super.onReceivedSslError(view, handler, error)
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
            Timber.tag("YTWebPlayer").w("onRenderProcessGone detail: %s", detail)
            // Returns whatever super returns, so the process outcome is left to the default
            // behaviour.
            return super.onRenderProcessGone(view, detail)
        }

        override fun onTooManyRedirects(view: WebView, cancelMsg: Message?, continueMsg: Message?) {
            Timber.tag("YTWebPlayer").w("onTooManyRedirects")
            super.onTooManyRedirects(view, cancelMsg, continueMsg)
        }

        override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, url)
        }

    }

    interface OpenUrlCallback

    /**
     * WebView invokes these methods off the main thread. They only update a CompletableDeferred
     * and a MutableStateFlow, both of which accept updates from any thread.
     */
    private inner class NativeBridge {

        @JavascriptInterface
        fun onPlayerReady() {
            Timber.tag("YTWebPlayer").d("NativeBridge - onPlayerReady")
            playerReadySignal.complete(Unit)
        }

        @JavascriptInterface
        fun onPlayerStateChange(newState: String) {
            Timber.tag("YTWebPlayer").d("NativeBridge - onPlayerStateChange state: %s", newState)
            mutablePlayerState.value = newState
        }

    }

    private class LoggingChromeClient : WebChromeClient() {
        /**
         * Returns a 1×1 RGB_565 bitmap whenever super returns null, so the poster is never null.
         */
        override fun getDefaultVideoPoster(): Bitmap =
            super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)

        /**
         * Maps console levels to android.util.Log priorities; LOG, TIP and any other level go to
         * INFO.
         */
        private fun toLogPriority(consoleMessage: ConsoleMessage): Int = when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.ERROR -> Log.ERROR
            ConsoleMessage.MessageLevel.WARNING -> Log.WARN
            ConsoleMessage.MessageLevel.DEBUG -> Log.DEBUG
            else -> Log.INFO
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            Timber.tag("YTWebPlayer")
                .log(
                    toLogPriority(consoleMessage),
                    "onConsoleMessage level: %s, message: %s, source: %s, line: %s",
                    consoleMessage.messageLevel(),
                    consoleMessage.message(),
                    consoleMessage.sourceId(),
                    consoleMessage.lineNumber()
                )
            return super.onConsoleMessage(consoleMessage)
        }

    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is required because the stored context may not be an Activity,
         * and starting an activity from a non-Activity context needs a new task.
         */
        private fun startViewIntent(
            context: Context,
            uri: Uri,
        ) {
            Intent().run {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_BROWSABLE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = uri
                context.startActivity(this)
            }
        }
    }
}
