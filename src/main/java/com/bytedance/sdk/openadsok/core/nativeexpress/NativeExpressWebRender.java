/*
 * Renders an express ad inside an SSWebView and reports the outcome to a RenderListener. The
 * constructor keeps the ad data and slot size, takes a webview (from the weak reference, from
 * WebViewCache, or newly built), configures it and wires an AdJsBridge that carries a JSON
 * description of the ad and its creative. loadAd checks its preconditions and loads the template
 * page; the page's result comes back through onRenderResult, which sizes the webview on the main
 * thread and reports success or failure. For banner render types, onPause parks the webview
 * reference in WebViewCache.cache under this object's string key and onResume takes it back,
 * rebuilding and reloading when the cached view is gone. release detaches the view and hands it
 * back to the cache.
 */
package com.bytedance.sdk.openadsok.core.nativeexpress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import ads.core.Logger;
import com.bytedance.sdk.openadsok.AdSlot;
import com.bytedance.sdk.openadsok.core.AdJsBridge;
import com.bytedance.sdk.openadsok.core.SdkManager;
import com.bytedance.sdk.openadsok.core.model.AdModel;
import com.bytedance.sdk.openadsok.core.model.ImageInfo2;
import com.bytedance.sdk.openadsok.core.model.RenderError;
import com.bytedance.sdk.openadsok.core.model.RenderParams;
import com.bytedance.sdk.openadsok.core.model.TemplateInfo;
import com.bytedance.sdk.openadsok.core.nativeexpress.render.ExpressAdData;
import com.bytedance.sdk.openadsok.core.nativeexpress.render.ExpressCallback;
import com.bytedance.sdk.openadsok.core.nativeexpress.template.TemplateUtils;
import com.bytedance.sdk.openadsok.core.widget.webview.SSWebView;
import com.bytedance.sdk.openadsok.core.widget.webview.WebViewCache;
import com.bytedance.sdk.openadsok.core.widget.webview.template.WebViewHelper;
import com.bytedance.sdk.openadsok.core.widget.webview.ExpressWebChromeClient;
import com.bytedance.sdk.openadsok.core.widget.webview.WebViewSetup;
import com.bytedance.sdk.openadsok.events.AdConfig2;
import com.bytedance.sdk.openadsok.events.AdWebLoader;
import com.bytedance.sdk.openadsok.utils.AppInfo2;
import com.bytedance.sdk.openadsok.utils.DisplayUtils;
import com.bytedance.sdk.openadsok.utils.UserAgentUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeExpressWebRender implements ExpressCallback, ExpressView {
    /**
     * The first onResume call only flips this flag; the cache restore runs only from the second
     * call on.
     */
    private AtomicBoolean resumed = new AtomicBoolean(false);
    private ViewGroup container;
    /**
     * Volatile because onRenderResult may run on a background thread while notifyResult and loadAd
     * read it on the main thread.
     */
    private volatile boolean ready;
    /**
     * Overwritten in the constructor; isBannerType on this value decides whether pause/resume
     * caching and the loadAd early return apply.
     */
    public String renderType = "embeded_ad";
    private AdJsBridge jsBridge;
    private int adType;
    private AdModel adInfo;
    private int userAgentKey;
    private String adUrl;
    private String templateId;
    private Context context;
    /**
     * Weak, so getWebView refills it from WebViewCache whenever the referent is gone.
     */
    public WeakReference<SSWebView> webViewRef;
    private RenderListener renderListener;
    private AdConfig2 adConfig;
    private ExpressAdData adData;
    private boolean hidden;
    private ExpressEventListener eventListener;
    private AdWebLoader webLoader;
    private int displayType = 8;
    private TemplateInfo templateInfo;
    private AdModel.CreativeInfo creativeInfo;
    /**
     * Strong reference set by initWebView; initJsBridge installs the clients on it and release
     * detaches it.
     */
    private SSWebView webView;
    private JSONObject extraJson;
    private AdSlot adSlot;
    private String pageUrl;
    private boolean landscape;
    /**
     * Slot sizes copied by initSlotSize and sent as AdSize in the bridge JSON; they stay 0 when
     * the slot is null.
     */
    private float acceptedWidth;
    private float acceptedHeight;
    /**
     * Stays empty unless buildAdJson finds a plugin name in the creative or the template info.
     */
    private String templatePlugin = "";


    /**
     * Order matters: initSlotSize must run before initJsBridge because buildAdJson reads the
     * accepted sizes, and initWebView must run before initJsBridge, which needs the webView field
     * and webLoader. initData reads the slot's code id, so adSlot has to be non-null here.
     */
    public NativeExpressWebRender(Context context, ExpressAdData adData, AdConfig2 adConfig, ViewGroup container, AdSlot adSlot, boolean landscape) {
        this.context = context;
        this.adData = adData;
        this.renderType = adData.getRenderType();
        this.adInfo = adData.getAdInfo();
        this.adConfig = adConfig;
        this.extraJson = adData.getExtraJson();
        this.landscape = landscape;
        // pageUrl stays null when there is no helper instance, and loadAd then fails with 102.
        if (WebViewHelper.getInstance() != null) {
            this.pageUrl = WebViewHelper.getInstance().getUrl();
        }
        initSlotSize(adSlot);
        this.container = container;
        this.adSlot = adSlot;
        initData();
        initTemplate();
        initWebView();
        initJsBridge();
    }

    /**
     * The width and height reported by the page are converted through DisplayUtils.dipToPx and
     * truncated by the int cast, so 100.7 becomes 100; new FrameLayout params are created when the
     * webview has none.
     */
    private void setSize(float width, float height) {
        adData.getTracker().trackSize();
        int w = (int) DisplayUtils.dipToPx(context, width);
        int h = (int) DisplayUtils.dipToPx(context, height);
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) getWebView().getLayoutParams();
        if (layout == null) {
            layout = new FrameLayout.LayoutParams(w, h);
        }
        layout.width = w;
        layout.height = h;
        getWebView().setLayoutParams(layout);
    }

    private void initSlotSize(AdSlot adSlot) {
        this.adSlot = adSlot;
        if (adSlot == null) {
            return;
        }
        acceptedWidth = adSlot.getExpressViewAcceptedWidth();
        acceptedHeight = adSlot.getExpressViewAcceptedHeight();
    }

    /**
     * A page that reported failure, or a renderer marked hidden, fails with the page's own error
     * code; otherwise the webview is resized before onRenderSuccess hands it out.
     */
    private void notifyResult(final RenderParams renderParams, final float width, final float height) {
        if (!ready || hidden) {
            notifyError(renderParams.getErrorCode());
        } else {
            setSize(width, height);
            setDisplayType(displayType);
            if (renderListener != null) {
                renderListener.onRenderSuccess(getWebView(), renderParams);
            }
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(SSWebView webView) {
        if (webView == null) {
            return;
        }
        try {
            WebViewSetup.with(context).setCacheEnabled(false).configure(webView);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            // 清除缓存
            webView.clearCache(true);
            // 清除历史记录
            webView.clearHistory();
            
            final WebSettings webSetting = webView.getSettings();
            String userAgent = UserAgentUtils.getUserAgent(webView, 3905);
            webSetting.setUserAgentString(userAgent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSetting.setJavaScriptEnabled(true);
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setDatabaseEnabled(true);
            webSetting.setAppCacheEnabled(true);
            webSetting.setAllowFileAccess(false);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setUseWideViewPort(true);
        } catch (Exception e) {
            Logger.e("WebViewRender", e.toString());
        }
    }

    /**
     * Only these four render types count as banners.
     */
    public static boolean isBannerType(String renderType) {
        return "banner_call".equals(renderType) || "banner_ad".equals(renderType) || "slide_banner_ad".equals(renderType) || "banner_ad_landingpage"
                .equals(renderType);
    }

    private void notifyError(int error) {
        if (renderListener != null) {
            renderListener.onRenderFail(error);
        }
    }

    /**
     * Requires adInfo and adSlot; the ad type is derived from the render type taken in the
     * constructor.
     */
    private void initData() {
        adUrl = adInfo.getAdUrl();
        templateId = adInfo.getTemplateId();
        userAgentKey = 3905;
        adType = AppInfo2.getAdType(renderType);
        codeId = adSlot.getCodeId();
    }

    /**
     * The same webview is both set on and attached to the bridge, and the clients share the bridge
     * and webLoader so page callbacks reach this renderer through setRenderer.
     */
    private void initJsBridge() {
        jsBridge = new AdJsBridge(context);
        jsBridge.setWebView(getWebView()).setAdInfo(adInfo).setAdUrl(adUrl).setTemplateId(templateId).
                setAdType(adType).setAppInfo(AppInfo2.getAppInfo(adInfo)).setRenderer(this)
                .setAdJson(buildAdJson()).attachWebView(getWebView()).setAdConfig(adConfig);
        webView.setWebViewClient(new ExpressWebViewClient(this.context, jsBridge, adInfo, webLoader));
        webView.setWebChromeClient(new ExpressWebChromeClient(jsBridge, webLoader));
    }

    /**
     * templateInfo may be null; loadAd then accepts the ad only if creativeInfo passes
     * TemplateUtils.isValidCreative.
     */
    private void initTemplate() {
        this.templateInfo = WebViewHelper.getTemplateInfo(this.adInfo);
        if (this.adInfo != null) {
            this.creativeInfo = adInfo.getCreativeInfo();
        }
    }

    /**
     * Reuse happens when getWebView finds a live referent or WebViewCache supplies one; only a
     * null result leads to a fresh SSWebView.
     */
    private void initWebView() {
        // 获取webview的弱引用
        this.webView = getWebView();
        // 判断webview是否为空，为空则直接创建，如果不为空，则说明有webview可以复用
        if (null == webView) {
            Log.d("WebViewRender", "initWebView: 没有复用");
            webView = new SSWebView(SdkManager.getContext());
            webViewRef = new WeakReference<SSWebView>(webView);
        } else {
            reused = true;
            Log.d("WebViewRender", "initWebView: webview复用");
        }
        webView.setBackgroundColor(Color.TRANSPARENT);
        // 配置webview
        configureWebView(webView);
        // Auto-load is off, so nothing is loaded until loadAd calls loadUrl explicitly.
        webLoader = new AdWebLoader(this.context, this.adInfo, getWebView()).setAutoLoad(false);
        webLoader.setConfig(adConfig);
    }

    /**
     * Builds the object handed to the page: platform, AdSize, creative, and the two plugin names.
     * Any JSON exception returns null, and the bridge then receives null.
     */
    private JSONObject buildAdJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "android");
            JSONObject adSize = new JSONObject();
            adSize.put("width", acceptedWidth);
            adSize.put("height", acceptedHeight);
            if (landscape) {
                adSize.put("isLandscape", true);
            }
            jsonObject.put("AdSize", adSize);
            JSONObject creativeObject = buildCreativeJson();
            jsonObject.put("creative", creativeObject);
            // These locals shadow the field; only the field is written below and sent as
            // template_Plugin.
            String templatePlugin = null;
            String diffTemplatePlugin = null;
            if (adInfo.getCreativeInfo() != null) {
                templatePlugin = adInfo.getCreativeInfo().getTemplatePlugin();
                diffTemplatePlugin = adInfo.getCreativeInfo().getDiffTemplatePlugin();
            }
            // Plugin precedence: a non-empty creative plugin wins, else the template info's plugin
            // name, else the field keeps its earlier value ("" on first build).
            if (!TextUtils.isEmpty(templatePlugin)) {
                this.templatePlugin = templatePlugin;
            } else if (WebViewHelper.getTemplateInfo(adInfo) != null) {
                this.templatePlugin = WebViewHelper.getTemplateInfo(adInfo).getPluginName();
            }
            jsonObject.put("template_Plugin", this.templatePlugin);
            jsonObject.put("diff_template_Plugin", diffTemplatePlugin);
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The "image" array is always written, empty when there are no images, while app detail, video
     * and dynamic_creative keys are added only when their sources exist. Each image element is
     * cast to ImageInfo2.
     */
    private JSONObject buildCreativeJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("button_text", adInfo.getButtonText());
            if (adInfo.getIcon() != null) {
                jsonObject.put("icon", adInfo.getIcon().getUrl());
            }
            JSONArray imageArray = new JSONArray();
            if (adInfo.getImages() != null) {
                for (int i = 0; i < adInfo.getImages().size(); i++) {
                    ImageInfo2 pictureInfo = (ImageInfo2) adInfo.getImages().get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("height", pictureInfo.getHeight());
                    obj.put("width", pictureInfo.getWidth());
                    obj.put("url", pictureInfo.getUrl());
                    imageArray.put(obj);
                }
            }
            jsonObject.put("image", imageArray);
            jsonObject.put("image_mode", adInfo.getImageMode());
            jsonObject.put("interaction_type", adInfo.getInteractionType());
            jsonObject.put("title", adInfo.getTitle());
            jsonObject.put("description", adInfo.getDescription());
            jsonObject.put("source", adInfo.getSource());

            if (adInfo.getAppDetail() != null) {
                jsonObject.put("comment_num", adInfo.getAppDetail().getCommentNum());
                jsonObject.put("score", adInfo.getAppDetail().getScore());
                jsonObject.put("app_size", adInfo.getAppDetail().getAppSize());
                jsonObject.put("app", adInfo.getAppDetail().getApp());
            }
            if (adInfo.getVideo() != null) {
                jsonObject.put("video", adInfo.getVideo().getVideoData());
            }

            if (adInfo.getCreativeInfo() != null) {
                jsonObject.put("dynamic_creative", adInfo.getCreativeInfo().getDynamicCreative());
            }
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each call that finds the reference empty replaces webViewRef with a new one from
     * WebViewCache, so callers may get a different webview over time.
     */
    public SSWebView getWebView() {
        if (webViewRef != null && webViewRef.get() != null) {
            return webViewRef.get();
        }
        webViewRef = WebViewCache.getInstance().acquire();
        return webViewRef.get();
    }

    public void setDisplayType(int displayType) {
        if (displayType == this.displayType) {
            return;
        }
        this.displayType = displayType;
    }

    /**
     * A null result, or a width or height of 0 or less, fails immediately with 105; for example
     * width 300 and height 0 fails. ready is written before dispatch so notifyResult sees it, and
     * the work is posted to the main looper because the view's layout params must be changed on
     * the UI thread.
     */
    @Override
    public void onRenderResult(final RenderParams renderParams) {
        if (null == renderParams) {
            renderListener.onRenderFail(105);
            return;
        }
        final boolean isSuccess = renderParams.isSuccess();
        final float width = (float) renderParams.getWidth();
        final float height = (float) renderParams.getHeight();
        if (width <= 0 || height <= 0) {
            renderListener.onRenderFail(105);
            return;
        }

        ready = isSuccess;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyResult(renderParams, width, height);
        } else {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(renderParams, width, height);
                }
            });
        }
    }

    @Override
    public void onRenderError(int code, RenderError error) {
        if (eventListener != null) {
            eventListener.onRenderError(code, error);
        }
    }

    /**
     * A banner that already rendered and still has its webview returns without replacing the
     * listener. Otherwise it fails with 102 when the helper is not ready or there is no page URL,
     * and with 103 when neither template info nor a valid creative exists.
     */
    public void loadAd(RenderListener renderListener) {
        if (webViewRef != null && webViewRef.get() != null && ready && isBannerType(renderType)) {
            return;
        }
        this.renderListener = renderListener;
        if (!WebViewHelper.isReady()) {
            this.renderListener.onRenderFail(102);
            return;
        }
        if (TextUtils.isEmpty(pageUrl)) {
            this.renderListener.onRenderFail(102);
            return;
        }
        if (null == templateInfo && !TemplateUtils.isValidCreative(creativeInfo)) {
            this.renderListener.onRenderFail(103);
            return;
        }
        adData.getTracker().trackLoad();
        getWebView().loadUrl(pageUrl);
    }

    public void setEventListener(ExpressEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public int getType() {
        return 0;
    }

    public SSWebView getRenderWebView() {
        return getWebView();
    }

    /**
     * After this the bridge is null, so notifyExpressShow does nothing, and the next getWebView
     * call acquires a fresh webview from the cache.
     */
    public void release() {
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        WebViewCache.getInstance().recycle(container, webViewRef, true);
        webViewRef.clear();
        webViewRef = null;
        jsBridge = null;
    }

    @Override
    public View getView() {
        return getRenderWebView();
    }

    /**
     * WebView.resumeTimers acts on every WebView in the process, not only this one; failures are
     * ignored.
     */
    public void resumeTimers2() {
        if (getWebView() == null) {
            return;
        }
        try {
            getWebView().resumeTimers();
        } catch (Exception e) {
        }
    }

    /**
     * Sends an "expressShow" event whose payload is {"expressShow": true}; JSON or bridge errors
     * are only printed.
     */
    public void notifyExpressShow() {
        if (jsBridge == null) {
            return;
        }
        try {
            JSONObject expressShow = new JSONObject();
            expressShow.put("expressShow", true);
            jsBridge.sendEvent("expressShow", expressShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled by initData from the slot.
     */
    private String codeId = null;

    public AdJsBridge getJsBridge() {
        return jsBridge;
    }

    /**
     * Set by initWebView when an existing webview was obtained instead of created.
     */
    private boolean reused = false;

    public void onResume() {
        if (!resumed.getAndSet(true)) {
            return;
        }
        if ((isBannerType(renderType))) {
            // The removed entry becomes the current reference; when it is present and still alive
            // nothing else happens.
            webViewRef = WebViewCache.cache.remove(this.toString());
            if (webViewRef == null || webViewRef.get() == null) {
                // 需要重新创建视图
                if (container instanceof NativeExpressView) {
                    // The container is hidden and rebound to a newly created view before the
                    // webview and bridge are rebuilt.
                    container.setVisibility(View.INVISIBLE);
                    ((NativeExpressView) container).bindAd(SdkManager.getAdManager().createView(AppInfo2.findAdById(templateId)));
                }
                initWebView();
                initJsBridge();
                // Cleared so loadAd's banner early return does not fire, letting the reload reuse
                // the previous listener.
                ready = false;
                loadAd(renderListener);
            }
        }
    }

    public void onPause() {
        // The key is this.toString(), which this class does not override, so it pairs this
        // instance's pause with its own resume; only the weak reference is stored, so the view can
        // still be collected.
        if (isBannerType(renderType) && webViewRef != null && !TextUtils.isEmpty(this.toString())) {
            // 添加到缓存中
            WebViewCache.cache.put(this.toString(), webViewRef);
        }
    }
}
