/*
 * Shows one full-screen interstitial ad. The view inflates a single layout that holds an HTML
 * section, a landscape section and a portrait section, and shows whichever one the ad's show type
 * and image shape select. bindAd sends html content to a WebView with JavaScript enabled. It sends
 * video, vast and static content to an AdMediaView, whose MediaView reports back through the
 * AdStateListener callbacks. A main-looper Handler runs a skip countdown that ticks once a second.
 * The close control does nothing until the countdown ends or a video error sets closeEnabled; it
 * then reports the close, tells the AdCloseListener and finishes the host Activity. A "more apps"
 * request is sent once, after the user has clicked and the video has completed.
 */
package com.torrono.sdk.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adutil.AdEventReporter;
import app.adutil.ListUtils;
import app.adutil.VastMapper;

import adstate.AdStateListener;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.response.Image;

import java.util.HashMap;
import java.util.List;

import app.sdk.AdSdkLayoutIds;
import app.sdk.ViewIds;

import ads.AdLoader;

import ui.cache.DrawableCache;

import callback.AdCloseListener;

import web.AdWebViewClient;

public class InterstitialAdView extends FullBaseView implements View.OnClickListener, AdStateListener, AdWebViewClient.AdWebClientCallback {

    /**
     * Seconds left before closing is allowed. countdownTask shows this value and then decrements
     * it.
     */
    public int countdown;
    public boolean videoPlaying = true;
    public ViewGroup htmlContainer;
    public TextView titleView;
    public TextView descView;
    public TextView skipText;
    public TextView ctaButton;
    public RatingBar ratingBar;
    public AdMoreAppView moreAppView;
    public View infoView;
    /**
     * moreAppRequested, videoCompleted and clicked together gate tryLoadMoreApps, so the request
     * is sent at most once.
     */
    public boolean moreAppRequested;
    public boolean videoCompleted;
    public boolean clicked;
    public WebView webView;
    public AdMediaView adMediaView;
    public AdCloseListener adListener;
    public String showType;
    /**
     * Becomes true when the countdown reaches zero or a video fails. onClick ignores the close
     * layout while this is false.
     */
    public boolean closeEnabled;

    public InterstitialAdView(Context context) {
        this(context, null);
    }

    public InterstitialAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs exactly once per instance.
     */
    public InterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates all sections at once. Every section stays hidden until setupLayout makes one of
     * them visible.
     */
    public final void initView() {
        int layout = AdSdkLayoutIds.interstitialLayout;
        adType = "interstitial";
        FrameLayout.inflate(getContext(), layout, this);
    }

    public boolean isCloseEnabled() {
        return closeEnabled;
    }

    /**
     * Cleared by the first onAdShown call, so only later calls resume the countdown.
     */
    public boolean firstShow = true;

    public void onAdShown() {
        // When shown again, resume the countdown where it was stopped
        if (!firstShow) {
            // countdownTask shows the value before decrementing it, so adding one shows again the
            // number that was on screen. For example, after showing 3 the field holds 2; this
            // makes it 3, and the next tick shows 3.
            countdown++;
            // Cancel before posting so only one tick chain runs at a time.
            cancelCountdown();
            handler.post(countdownTask);
        }
        firstShow = false;
        tryLoadMoreApps();
    }

    /**
     * Stores the ad even when it is null. A null ad, a null show type or an unrecognised show type
     * loads nothing, and every section stays hidden.
     */
    public void bindAd(AdContent ad) {
        adContent = ad;
        if (ad == null) {
            return;
        }
        VastMapper.applyVast(adContent);
        resolveVideoProxy(adContent);
        showType = ad.showType;
        if (showType == null) {
            return;
        }
        switch (showType) {
            case "html":
                loadHtmlAd(adContent);
                break;
            case "video":
            case "vast":
                loadMediaAd(adContent, false);
                break;
            case "static":
                // Only static ads take their orientation from the image. Video and vast ads keep
                // the isLandscape value the content already carries.
                adContent.isLandscape = isLandscapeImage(ad.image);
                loadMediaAd(adContent, true);
                break;
        }
    }

    /**
     * Returns true when there are no images. Otherwise the first image decides, and a square image
     * counts as landscape: 1280x720 gives true and 720x1280 gives false.
     */
    public final boolean isLandscapeImage(List<Image> list) {
        if (ListUtils.isEmpty(list)) {
            return true;
        } else {
            Image image = list.get(0);
            return image.h <= image.w;
        }
    }

    /**
     * Shows the HTML section and configures the WebView's touch handling, client and JavaScript
     * before loading the markup, so the page runs with JavaScript from its first script.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public final void loadHtmlAd(AdContent content) {
        setupLayout(content.isLandscape, true);
        // Consuming move events keeps the page from being dragged or scrolled, while taps still
        // reach the WebView.
        webView.setOnTouchListener((v, e) -> isMoveEvent(v, e));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // The client receives notifyHtmlAction, which forwards to the listener's onAdClick, and
        // receives this view as its callback.
        webView.setWebViewClient(new AdWebViewClient(content, getContext(), "interstitial", this::notifyHtmlAction, null, null, this));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Renders the HTML string held in the content under a fixed base URL instead of fetching a
        // page.
        webView.loadDataWithBaseURL("blarg://ignored", content.html, "text/html", "utf-8", null);
    }

    public static boolean isMoveEvent(View v, MotionEvent e) {
        return e.getAction() == MotionEvent.ACTION_MOVE;
    }

    private void notifyHtmlAction() {
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    /**
     * Static ads show the center image and start the countdown at once. Video ads hand loading to
     * MediaView, and the countdown starts later, when MediaView calls onAdResumed. Nothing happens
     * if the chosen section has no AdMediaView.
     */
    public final void loadMediaAd(AdContent content, boolean isStatic) {
        setupLayout(content.isLandscape, false);
        if (adMediaView == null) {
            return;
        }
        MediaView mediaView = adMediaView.getMediaView();
        // Points the base class's main image at the media view's center image before loadImage
        // runs.
        mainImageView = mediaView.getCenterImage();
        loadImage();
        if (isStatic) {
            mediaView.showCenterImage(content);
            startCountdown(adContent.skipAfter);
        } else {
            mediaView.setAdSateListener(this);
            // The context must be an Activity. Its class name lets MediaView call
            // MediaUtils.isForeground before starting playback, and "1" is the source label
            // attached to playback reports.
            mediaView.loadAd(content, "1", false, ((Activity) getContext()).getLocalClassName());
        }
    }

    /**
     * Cancelling first keeps a single tick chain. Repeated calls, from onAdResumed, onAdPaused or
     * a static load, therefore restart the countdown from the given value instead of speeding it
     * up.
     */
    public void startCountdown(int seconds) {
        countdown = seconds;
        cancelCountdown();
        handler.post(countdownTask);
    }

    /**
     * Ignores the loaded list. It only hides the description when a rating bar was bound in
     * bindAdContent.
     */
    private void onMoreAppsLoaded(List contents) {
        if (ratingBar != null) {
            descView.setVisibility(GONE);
        }
    }

    public final void tryLoadMoreApps() {
        // Request "more apps" only once, after a click and a finished video
        if (clicked && videoCompleted && !moreAppRequested) {
            // The flag is set before loading, so a call that arrives while the request is in
            // flight sends nothing.
            moreAppRequested = true;
            HashMap params = new HashMap<>();
            String category = adContent.appCategory;

            // A null category is sent as an empty string, so the refer_cate key is always present.
            if (category == null) {
                params.put("refer_cate", "");
            } else {
                params.put("refer_cate", category);
            }

            params.put("unitid", adContent.moreAppTagId);
            // moreAppTagId serves both as the unitid parameter and as the loader's tag. The result
            // arrives in onMoreAppsLoaded.
            new AdLoader(getContext(), adContent.moreAppTagId, adContent.adType)
                    .load(params, this::onMoreAppsLoaded);
        }
    }

    /**
     * Fills the fields that bindViews cached. It runs only from the non-HTML branch of
     * setupLayout, because HTML ads never bind these views.
     */
    @SuppressLint("SetTextI18n")
    public final void bindAdContent() {
        titleView.setText(adContent.title);
        descView.setText(adContent.desc);

        // Null or empty button text falls back to "Install".
        if (!TextUtils.isEmpty(adContent.adBtn)) {
            ctaButton.setText(adContent.adBtn);
        } else {
            ctaButton.setText("Install");
        }
        // Sets the label shown before the first tick; a skipAfter of 5 shows "5 seconds".
        skipText.setText(adContent.skipAfter + " seconds");

        // The rating layout may be absent. When present, the rating appears both as "(rating)"
        // text and as stars, and ratingBar is bound only here.
        if (infoView != null) {
            ((TextView) infoView.findViewById(ViewIds.ratingCount)).setText("(" + adContent.rating + ")");
            ratingBar = infoView.findViewById(ViewIds.ratingStars);
            ratingBar.setStar(adContent.rating);
        }
    }

    /**
     * Each tick reschedules itself before updating. With countdown at 3, three ticks show 3, 2 and
     * 1; the fourth, about three seconds after the start, enables closing and hides the label.
     */
    public Runnable countdownTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // Ticks once per second; closing is allowed when it reaches zero
            if (countdown > 0) {
                handler.postDelayed(this, 1000);
                skipText.setText(countdown + " seconds");
                countdown--;
            } else {
                closeEnabled = true;
                skipText.setVisibility(GONE);
            }
        }
    };
    /**
     * Bound to the main looper because the ticks update views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Binds the shared close control and then either the HTML section or the landscape or portrait
     * section. adContent must already be set, because each branch binds the info view to it.
     */
    public final void setupLayout(boolean isLandscape, boolean isHtml) {
        View closeContainer = findViewById(ViewIds.closeLayout);
        // Close taps go to onClick, which acts on them only once closeEnabled is true.
        closeContainer.setOnClickListener(this);
        skipText = closeContainer.findViewById(ViewIds.skipCountdown);
        if (isHtml) {
            htmlContainer = findViewById(ViewIds.htmlLayout);
            htmlContainer.setVisibility(VISIBLE);
            webView = findViewById(ViewIds.htmlWebView);
            AdInfoView infoView = findViewById(ViewIds.htmlAdInfo);
            infoView.bindListeners(adContent, "interstitial");
        } else {
            AdInfoView infoView;
            if (isLandscape) {
                bindViews(ViewIds.landscapeLayout, ViewIds.landscapeMediaView, ViewIds.landscapeInfoLayout);
                infoView = findViewById(ViewIds.landscapeAdInfo);
            } else {
                bindViews(ViewIds.portraitLayout, ViewIds.portraitMediaView, ViewIds.portraitInfoLayout);
                infoView = findViewById(ViewIds.portraitAdInfo);
            }
            infoView.bindListeners(adContent, "interstitial");
            applyTextStyle(infoView.findViewById(ViewIds.adInfoText));
            moreAppView = findViewById(ViewIds.moreAppLayout);
            // The more-apps layout follows the device's current orientation, not the ad's
            // isLandscape value.
            int orientation = getResources().getConfiguration().orientation;
            moreAppView.initLayout(orientation == Configuration.ORIENTATION_LANDSCAPE);
            bindAdContent();
        }
    }

    /**
     * Makes one content section visible, routes clicks anywhere in it to onClick, and caches its
     * media view and info children in the fields that bindAdContent fills.
     */
    public final void bindViews(int viewId, int adMediaViewId, int layoutId) {
        View contentLayout = findViewById(viewId);
        contentLayout.setVisibility(VISIBLE);
        contentLayout.setOnClickListener(this);
        adMediaView = findViewById(adMediaViewId);

        View infoLayout = findViewById(layoutId);
        iconView = infoLayout.findViewById(ViewIds.iconImage);
        titleView = infoLayout.findViewById(ViewIds.titleText);
        descView = infoLayout.findViewById(ViewIds.descText);
        ctaButton = infoLayout.findViewById(ViewIds.actionButton);
        infoView = infoLayout.findViewById(ViewIds.ratingLayout);
    }

    /**
     * A tap on the content area reports a click with "1" for video and vast ads and "0" for any
     * other show type, then sets clicked for tryLoadMoreApps. A tap on the close layout, once
     * allowed, reports the close, stops ticking, notifies the listener and finishes the Activity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.landscapeLayout || id == ViewIds.portraitLayout) {
            // Only sections made visible by setupLayout reach this point, and setupLayout runs
            // only after bindAd has found a non-null showType.
            if (!showType.equals("video") && !showType.equals("vast")) {
                reportClick("0", this::notifyStaticAction);
            } else {
                reportClick("1", this::notifyVideoAction);
            }
            clicked = true;
        } else if (id == ViewIds.closeLayout && closeEnabled) {
            AdEventReporter.reportAdClose(adContent, getContext(), "interstitial");
            // Stops pending ticks before the Activity finishes.
            cancelCountdown();
            if (adListener != null) {
                adListener.onAdClose();
            }
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Forwards a static-ad click to the listener's onAdClick.
     */
    private void notifyStaticAction() {
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    /**
     * Forwards a video-ad click to the listener's onAdClick.
     */
    private void notifyVideoAction() {
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onVideoComplete() {
        pauseVideoOnce();
    }

    /**
     * Releases the player only on the first call. videoCompleted is set on every call, which lets
     * tryLoadMoreApps proceed.
     */
    public final void pauseVideoOnce() {
        if (videoPlaying) {
            videoPlaying = false;
            adMediaView.getMediaView().release();
        }
        videoCompleted = true;
    }

    /**
     * A failed video can be closed at once, without waiting for the countdown.
     */
    @Override
    public void onVideoError() {
        closeEnabled = true;
    }

    public void cancelCountdown() {
        handler.removeCallbacks(countdownTask);
    }

    /**
     * After the base handling, frees the media player, destroys the WebView and removes this ad's
     * drawable from the shared cache, which is keyed by reqId.
     */
    @Override
    public void markImpressed() {
        super.markImpressed();
        if (adMediaView != null) {
            adMediaView.getMediaView().release();
        }
        if (webView != null) {
            webView.destroy();
        }
        if (adContent != null) {
            DrawableCache.drawables.remove(adContent.reqId);
        }
    }

    /**
     * Counts as an exposure: notifies the listener, reports an impression and restarts the
     * countdown from skipAfter.
     */
    @Override
    public void onAdPaused() {
        if (adListener != null) {
            adListener.onAdExposure();
        }
        reportImpression();
        startCountdown(adContent.skipAfter);
    }

    /**
     * MediaView calls this when playback first starts. It notifies the listener, reports an
     * impression and starts the video ad's countdown.
     */
    @Override
    public void onAdResumed() {
        if (adListener != null) {
            adListener.onAdExposure();
        }
        reportImpression();
        startCountdown(adContent.skipAfter);
    }

    @Override
    public void onLoadError(int code, String message) {
        if (adListener != null) {
            adListener.onAdFailed(code, message);
        }
    }

    /**
     * Only static ads count their exposure here; video exposure is counted in onAdResumed. Any
     * cached drawable for this reqId is then passed to setBgFuzzy.
     */
    @Override
    public void onAdReady() {
        if (adContent.showType.equals("static")) {
            if (adListener != null) {
                adListener.onAdExposure();
            }
            reportImpression();
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) DrawableCache.drawables.get(adContent.reqId);
        if (bitmapDrawable != null) {
            adMediaView.setBgFuzzy(bitmapDrawable.getBitmap());
        }
    }

    public void setAdListener(AdCloseListener listener) {
        this.adListener = listener;
    }
}
