// Stand-in for the bytedance SDK class WebViewCache (the SDK's pool of reusable web views): a plain placeholder with only the members the
// bundled SDK copies call. Its pool is empty, so every render builds its own view.
package com.bytedance.sdk.openadsok.core.widget.webview;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WebViewCache {
    /** Banner web views kept by their renderer's key while the banner is paused. */
    public static final Map<String, WeakReference<SSWebView>> cache = new HashMap<>();
    private static final WebViewCache INSTANCE = new WebViewCache();

    public static WebViewCache getInstance() { return INSTANCE; }

    public WeakReference<SSWebView> acquire() { return new WeakReference<>(null); }

    public void recycle(android.view.ViewGroup container, WeakReference<SSWebView> view, boolean clear) { }
}
