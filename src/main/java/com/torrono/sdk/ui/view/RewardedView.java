/*
 * Shows a full-screen rewarded ad, either a video ad with title, rating and action views, or an
 * HTML ad in a WebView, and decides when the reward is earned. bindAd picks the layout from
 * showType and starts loading; the media view's callbacks, onResumeAd and the close button then
 * drive a one-second countdown on the main-thread Handler. When the countdown reaches zero or the
 * video ends, the reward is tracked once through AdTracker. Closing early asks for confirmation
 * through a dialog, and a click on the ad plus a finished video triggers a one-time "more apps"
 * request.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.adutil.AdEventReporter;
import app.adutil.AdTracker;
import app.adutil.MediaUtils;
import app.adutil.TimeUtils;
import app.adutil.VastMapper;

import web.AdWebViewClient;

import adstate.AdStateListener;

import com.torrono.sdk.response.AdContent;

import java.util.HashMap;
import java.util.List;

import app.sdk.AdSdkLayoutIds;
import app.sdk.ViewIds;

import ads.AdLoader;

import ui.cache.DrawableCache;
import ui.dialog2.ActionDialogFragment;

import callback.RewardedAdCallback;

public class RewardedView extends FullBaseView
        implements AdStateListener, View.OnClickListener,
        MediaView.NullNetworkListener, AdWebViewClient.AdWebClientCallback {

    public AdMediaView adMediaView;
    public TextView titleText;
    public TextView descriptionText;
    public TextView actionButtonText;
    public View ratingContainer;

    public TextView countdownText;
    public AdMoreAppView moreAppView;
    public RatingBar ratingBar;
    public ViewGroup htmlContainer;
    public WebView webView;

    public RewardedAdCallback adListener;

    /**
     * Set on video error; it suppresses reward tracking and stops onResumeAd from restarting the
     * countdown.
     */
    public boolean videoFailed;
    public boolean impressionReported;
    public boolean adReady;
    public boolean rewardGranted;
    public boolean pendingShow;
    public boolean videoCompleted;
    public boolean moreAppRequested;
    public boolean moreAppLoaded;

    /**
     * True until the countdown first reaches zero, so the grant branch in countdownTask runs at
     * most once.
     */
    public boolean countdownActive = true;
    public int remainingSeconds;
    /**
     * The first onResumeAd call only clears this, so the countdown is not restarted on the initial
     * resume.
     */
    public boolean firstResume = true;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each run shows the current value, decrements it and re-posts itself one second later. For
     * startCountdown(3) it shows 3, 2 and 1, and the run after that grants the reward and hides
     * the text.
     */
    public final Runnable countdownTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                mainHandler.postDelayed(this, 1000L);
                countdownText.setText(remainingSeconds + " seconds Remaining");
                remainingSeconds--;
                return;
            }
            if (countdownActive) {
                countdownActive = false;
                rewardGranted = true;
                reportImpression2();
                countdownText.setVisibility(View.GONE);
            }
        }
    };

    public RewardedView(Context context) {
        this(context, null);
    }

    public RewardedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public final void inflateLayout() {
        adType = "reward video";
        FrameLayout.inflate(getContext(), AdSdkLayoutIds.rewarded_view, this);
    }

    public boolean isRewardGranted() {
        return rewardGranted;
    }

    /**
     * Starts a timer deferred by onAdResumed while the activity was in the background, or else
     * restarts a countdown paused earlier, then tries the more-apps request.
     */
    public void onResumeAd() {
        boolean timerStarted = pendingShow;
        if (pendingShow) {
            startRewardTimer();
            pendingShow = false;
        }

        // Restarts only on a later resume: a ready, unfailed video or an HTML ad.
        if (!timerStarted && (!firstResume && !videoFailed && adReady
                || !firstResume && adContent.showType.equals("html"))) {
            // restart the countdown from where it was paused
            mainHandler.removeCallbacks(countdownTask);
            // The task decrements right after showing a value, so this re-shows the last count. If
            // 3 was shown (remaining 2), the restart shows 3 again.
            remainingSeconds++;
            mainHandler.post(countdownTask);
        }

        firstResume = false;
        loadMoreApps();
    }

    public void stopCountdown() {
        mainHandler.removeCallbacks(countdownTask);
    }

    @Override
    public void markImpressed() {
        super.markImpressed();
        // The WebView and the cached drawable for this request are released once the impression
        // has been marked.
        if (webView != null) {
            webView.destroy();
        }
        if (adContent != null) {
            DrawableCache.drawables.remove(adContent.reqId);
        }
    }

    /**
     * Null content is ignored. The content is mapped and proxied before rendering reads its
     * showType, then the base impression report runs.
     */
    public void bindAd(AdContent content) {
        if (content == null) {
            return;
        }
        adContent = content;
        VastMapper.applyVast(content);
        resolveVideoProxy(adContent);
        renderByType(content.showType);
        reportImpression();
    }

    /**
     * Types other than "vast" and "html" render nothing.
     */
    public final void renderByType(String type) {
        switch (type) {
            case "vast":
                setupAdLayout(adContent.isLandscape, false);
                loadVideoAd(adContent);
                bindAdContent(adContent);
                break;
            case "html":
                setupAdLayout(adContent.isLandscape, true);
                loadHtmlAd();
                break;
            default:
                break;
        }
    }

    /**
     * Must run before bindAdContent and loadVideoAd, which use countdownText and adMediaView found
     * here. Both ad types share the close view, and the countdown text sits inside it.
     */
    public final void setupAdLayout(boolean isLandscape, boolean isHtml) {
        if (isHtml) {
            htmlContainer = super.findViewById(ViewIds.html_container);
            htmlContainer.setVisibility(View.VISIBLE);
            webView = super.findViewById(ViewIds.web_view);

            AdInfoView infoView = super.findViewById(ViewIds.html_info);
            infoView.bindListeners(adContent, "reward video");
        } else {
            AdInfoView infoView;
            if (isLandscape) {
                bindViews(ViewIds.landscape_container, ViewIds.landscape_media, ViewIds.landscape_info);
                infoView = super.findViewById(ViewIds.landscape_ad_info);
            } else {
                bindViews(ViewIds.portrait_container, ViewIds.portrait_media, ViewIds.portrait_info);
                infoView = super.findViewById(ViewIds.portrait_ad_info);
            }

            infoView.bindListeners(adContent, "reward video");
            applyTextStyle((TextView) infoView.findViewById(ViewIds.ad_info_text));

            moreAppView = super.findViewById(ViewIds.more_app);
            moreAppView.initLayout(
                    getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
            );
        }

        View closeView = super.findViewById(ViewIds.close);
        closeView.setOnClickListener(this);
        countdownText = closeView.findViewById(ViewIds.countdown);
    }

    /**
     * HTML ads have no video-ready event, so the reward timer starts as loading begins.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    public final void loadHtmlAd() {
        startRewardTimer();
        // block scrolling inside the ad page
        webView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // notifyAdLoaded is passed as the page-loaded callback, and this view receives the
        // client's other callbacks.
        webView.setWebViewClient(new AdWebViewClient(
                adContent,
                getContext(),
                "reward video",
                this::notifyAdLoaded,
                null,
                null,
                this
        ));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL("blarg://ignored", adContent.html, "text/html", "utf-8", null);
    }

    /**
     * Called from both countdownTask and onVideoEnded; the impressionReported flag makes only the
     * first call track the reward.
     */
    public final void reportImpression2() {
        if (!impressionReported && !videoFailed) {
            AdTracker.trackReward(adContent, adListener);
            impressionReported = true;
        }
    }

    /**
     * Runs only after a click on the ad (moreAppRequested) and a finished video, and only once
     * because moreAppLoaded is set first.
     */
    public final void loadMoreApps() {
        if (moreAppRequested && videoCompleted && !moreAppLoaded) {
            moreAppLoaded = true;
            HashMap<String, String> params = new HashMap<>();
            if (adContent.appCategory == null) {
                // A null category is sent as an empty string.
                params.put("refer_cate", "");
            } else {
                params.put("refer_cate", adContent.appCategory);
            }
            params.put("unitid", adContent.moreAppTagId);

            new AdLoader(getContext(), adContent.moreAppTagId, adContent.adType)
                    .load(params, this::hideRatingView);
        }
    }

    /**
     * Without rewardInfo the countdown text is shown but no countdown starts. For video the
     * shorter of duration and reward time wins: a 30-second video with remain_sec 15 counts down
     * from 15.
     */
    public final void startRewardTimer() {
        mainHandler.post(this::showCountdown);
        if (adContent.rewardInfo != null) {
            if (adContent.showType.equals("vast")) {
                int videoSeconds = TimeUtils.parseSeconds(adContent.duration);
                int rewardSeconds = adContent.rewardInfo.remain_sec;
                startCountdown(Math.min(videoSeconds, rewardSeconds));
            } else {
                startCountdown(adContent.rewardInfo.remain_sec);
            }
        }
    }

    /**
     * Needs adMediaView from bindViews; otherwise nothing loads. The context must be an Activity
     * for the cast below.
     */
    public final void loadVideoAd(AdContent content) {
        if (adMediaView == null) {
            return;
        }

        MediaView mediaView = adMediaView.getMediaView();
        // The media view's center image becomes the base class image target before loadImage fills
        // it.
        mainImageView = mediaView.getCenterImage();
        loadImage();
        mediaView.setNullNetwork(this);
        mediaView.setAdSateListener(this);
        mediaView.setRewardedAdCallback(adListener);
        mediaView.loadAd(
                content,
                "1",
                false,
                ((Activity) getContext()).getLocalClassName()
        );
    }

    /**
     * Binds the orientation-specific container, media view and info children; the container click
     * counts as an ad click in onClick.
     */
    public final void bindViews(int containerId, int mediaViewId, int infoViewId) {
        View container = super.findViewById(containerId);
        container.setVisibility(View.VISIBLE);
        container.setOnClickListener(this);
        adMediaView = super.findViewById(mediaViewId);

        View infoView = super.findViewById(infoViewId);
        iconView = infoView.findViewById(ViewIds.icon);
        titleText = infoView.findViewById(ViewIds.title);
        descriptionText = infoView.findViewById(ViewIds.desc);
        actionButtonText = infoView.findViewById(ViewIds.button);
        ratingContainer = infoView.findViewById(ViewIds.rating);
    }

    @SuppressLint("SetTextI18n")
    public final void bindAdContent(AdContent content) {
        titleText.setText(content.title);
        descriptionText.setText(content.desc);
        // An empty or null button label falls back to "Install".
        if (!TextUtils.isEmpty(content.adBtn)) {
            actionButtonText.setText(content.adBtn);
        } else {
            actionButtonText.setText("Install");
        }
        countdownText.setText(content.skipAfter + " seconds Remaining");

        // The rating views are optional; when present, both the text and the star bar show
        // content.rating.
        if (ratingContainer != null) {
            ((TextView) ratingContainer.findViewById(ViewIds.rating_text))
                    .setText("(" + content.rating + ")");
            ratingBar = ratingContainer.findViewById(ViewIds.rating_bar);
            ratingBar.setStar(content.rating);
        }
    }

    private void showCountdown() {
        countdownText.setVisibility(View.VISIBLE);
    }

    /**
     * Setting videoCompleted enables the more-apps request on the next onResumeAd.
     */
    public final void onVideoEnded() {
        adMediaView.getMediaView().release();
        reportImpression2();
        videoCompleted = true;
    }

    /**
     * Runs as the more-apps load callback; the description is hidden only when a rating bar was
     * bound.
     */
    private void hideRatingView(List<?> apps) {
        if (ratingBar != null) {
            descriptionText.setVisibility(View.GONE);
        }
    }

    private void notifyAdReady() {
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    /**
     * The listener is notified before the activity finishes, then any media view is released.
     */
    public final void closeAd() {
        if (adListener != null) {
            adListener.onAdClose();
        }
        ((Activity) getContext()).finish();
        if (adMediaView != null && adMediaView.getMediaView() != null) {
            adMediaView.getMediaView().release();
        }
    }

    public final void startCountdown(int seconds) {
        remainingSeconds = seconds;
        mainHandler.post(countdownTask);
    }

    private void notifyAdLoaded() {
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onAdPaused() {
    }

    /**
     * Stops the countdown and hides its text without granting the reward.
     */
    @Override
    public void onNetworkUnavailable() {
        mainHandler.removeCallbacks(countdownTask);
        if (countdownText != null) {
            countdownText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdReady() {
        // The blurred background comes from the drawable cached under this request id, which
        // markImpressed later removes.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) DrawableCache.drawables.get(adContent.reqId);
        if (bitmapDrawable != null) {
            adMediaView.setBgFuzzy(bitmapDrawable.getBitmap());
        }
    }

    @Override
    public void onAdResumed() {
        // The timer starts only while this activity is in the foreground; otherwise pendingShow
        // defers it to onResumeAd.
        adReady = true;
        if (MediaUtils.isForeground(getContext(),
                ((Activity) getContext()).getLocalClassName())) {
            startRewardTimer();
        } else {
            pendingShow = true;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // A click on either media container reports the click and marks that more apps may be
        // requested.
        if (viewId == ViewIds.landscape_container || viewId == ViewIds.portrait_container) {
            reportClick("1", this::notifyAdReady);
            moreAppRequested = true;
            return;
        }

        if (viewId != ViewIds.close) {
            return;
        }

        // Before the reward is granted, closing needs confirmation; after it, the close is
        // reported and the ad closes directly.
        if (!rewardGranted) {
            showCloseDialog();
        } else {
            AdEventReporter.reportAdClose(adContent, getContext(), "reward video");
            stopCountdown();
            closeAd();
        }
    }

    /**
     * The context must be an AppCompatActivity to reach its fragment manager. Confirming closes
     * the ad and then reports the close; resuming only dismisses the dialog.
     */
    public final void showCloseDialog() {
        ActionDialogFragment dialog = new ActionDialogFragment();
        dialog.setListener(new ActionDialogFragment.CloseListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
                closeAd();
                AdEventReporter.reportAdClose(adContent, getContext(), "reward video");
            }

            @Override
            public void resume() {
                dialog.dismiss();
            }
        });
        dialog.show(((AppCompatActivity) getContext())
                .getSupportFragmentManager(), "close");
    }

    @Override
    public void onLoadError(int code, String message) {
    }

    @Override
    public void onVideoError() {
        // A failed video counts as rewarded so the user can close at once, while videoFailed keeps
        // reportImpression2 from tracking it.
        videoFailed = true;
        rewardGranted = true;
        adMediaView.getMediaView().release();
    }

    @Override
    public void onVideoComplete() {
        onVideoEnded();
    }

    public void setAdListener(RewardedAdCallback listener) {
        this.adListener = listener;
    }
}
