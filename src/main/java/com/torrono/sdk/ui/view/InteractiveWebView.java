/*
 * A WebView set up for interactive ad pages. It enables JavaScript and DOM storage, exposes a
 * JsBridge as "sdk_browser", and passes downloads to the bridge as tasks. Page events go to
 * loadListener: page start calls onStop, page finish calls onStart, receive errors call onMessage,
 * and each intercepted url calls onError. For intercepted urls, special schemes and http market
 * links load in the view after uiListener is notified, and other urls are kept from loading in the
 * view. loadListener must be set before any page loads, since these callbacks call it without a
 * null check.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.adutil.AdEventReporter;
import adutil.UrlUtils;

import app.callback.StatusCallback;

import com.torrono.sdk.response.AdContent;

import s9.JsBridge;

public class InteractiveWebView extends WebView {

    /**
     * Optional listener; every use checks it for null first.
     */
    public WebUiListener uiListener;
    /**
     * Must be set before loading, because the client calls it without a guard.
     */
    public StatusCallback loadListener;

    public InteractiveWebView(Context context, AttributeSet attrs,
                              int defStyleAttr, AdContent content) {
        super(context, attrs, defStyleAttr);
        setupWebView(content);
    }

    public InteractiveWebView(Context context, AttributeSet attrs, AdContent content) {
        this(context, attrs, 0, content);
    }

    public InteractiveWebView(Context context, AdContent content) {
        this(context, null, content);
    }

    public final void setupWebView(AdContent content) {
        // The JavaScript interface and the download listener share one bridge, so page scripts and
        // downloads reach the same object.
        JsBridge bridge = new JsBridge(this, content);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(-1);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(0);
        }
        // resumeTimers acts on every WebView in the process, not only this one.
        onResume();
        resumeTimers();
        setDownloadListener((url, userAgent, contentDisposition, mimetype, size) -> addDownloadTask(bridge, url, userAgent, contentDisposition, mimetype, size));
        addJavascriptInterface(bridge, "sdk_browser");
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadListener.onStart();
                Log.e("test", "finish:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadListener.onStop();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadListener.onMessage(description);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // If the system killed the renderer to reclaim memory, the event is reported, this
                // view is destroyed, and returning true lets the app continue. A real crash is
                // reported and returns false, which lets the system end the app.
                if (!detail.didCrash()) {
                    Log.e("TorroNo", "System killed the WebView rendering process " +
                            "to reclaim memory");
                    AdEventReporter.reportInterWvCrash(getContext(), getSettings().getUserAgentString(),
                            "system killed");
                    // destroy
                    destroy();
                    // return true will not really crash the app
                    return true;
                } else {
                    Log.e("TorroNo", "The WebView rendering process crashed!");
                    AdEventReporter.reportInterWvCrash(getContext(), getSettings().getUserAgentString(),
                            "rendering process crashed");
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every intercepted url goes to onError first, whatever happens next.
                loadListener.onError(url);
                // Non-special urls are passed to openUrl. They are then kept from loading in the
                // view (true is returned) unless no app handles them and they are http market
                // links, which load here after onNavigated.
                boolean special = UrlUtils.isSpecialScheme(url);
                if (!special) {
                    handleNavigation(InteractiveWebView.this, content.platform, url, view.getContext());
                    boolean handledByApp = UrlUtils.isHandledByApp(view.getContext(), url);
                    if (!handledByApp) {
                        boolean pureLink = url.startsWith("http") && UrlUtils.isMarketUrl(url);
                        if (pureLink) {
                            if (uiListener != null) {
                                uiListener.onNavigated();
                            }
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    }
                    return true;
                }
                // Special-scheme urls are reported and then loaded in the view.
                AdEventReporter.reportWebview(content.platform, url, view.getContext());
                if (uiListener != null) {
                    uiListener.onNavigated();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public final void openUrl(String pkg, String url, Context context) {
        boolean marketUrl = UrlUtils.isMarketUrl(url);
        if (marketUrl) {
            AdEventReporter.reportMarket(pkg, url, context);
        } else {
            boolean intent = url.startsWith("intent://");
            if (intent) {
                AdEventReporter.reportIntent(pkg, url, context);
            }
        }
    }

    /**
     * Only the url and a file name derived from it are passed on; the user agent, disposition,
     * mime type and length are dropped, and icon, md5, path and index are fixed empty or zero.
     */
    public static void addDownloadTask(JsBridge bridge, String downloadUrl, String userAgent, String contentDisposition,
                                       String mimetype, long contentLength) {
        String url = downloadUrl;
        String fileName = urlutil.UrlHelper.toFileName(url);
        String icon = "";
        int index = 0;
        String md5 = "";
        String path = "";
        bridge.addTask(icon, url, fileName, md5, index, path, "");
    }

    public StatusCallback getWebLoadListener() {
        return loadListener;
    }

    public WebUiListener getWebUiListener() {
        return uiListener;
    }

    public void setWebLoadListener(StatusCallback listener) {
        loadListener = listener;
    }

    public void setWebUiListener(WebUiListener listener) {
        uiListener = listener;
    }

    /**
     * Static accessors that mirror the instance getters.
     */
    public static StatusCallback getLoadListener(InteractiveWebView view) {
        return view.loadListener;
    }

    public static WebUiListener getUiListener(InteractiveWebView view) {
        return view.uiListener;
    }

    /**
     * Static wrapper that the client uses to call openUrl on the enclosing view.
     */
    public static void handleNavigation(InteractiveWebView view, String pkg, String url, Context context) {
        view.openUrl(pkg, url, context);
    }

    /**
     * Callbacks to the hosting UI; this class calls only onNavigated.
     */
    public interface WebUiListener {

        void onNavigated();

        @SuppressWarnings("unused")
        void onLoadingChanged(boolean loading);

        void setCloseIconVisible(boolean visible);
    }
}
