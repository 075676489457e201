/*
 * Shared base for ad views. It holds the AdContent being shown and an ad type string, loads the
 * icon and main image, and reports load, click and impression events. loadImage drives the load
 * path: it loads the icon, then fetches the first image. On success it sets mainImageView and
 * calls onContentReady; on an empty list or a failure it calls onLoadError, and subclasses
 * override both hooks. adContent and adType are read without null checks, so both must be set
 * before these methods run. Once markImpressed has set impressed, reportImpression sends nothing.
 */
package com.torrono.sdk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.adutil.AdEventReporter;
import app.adutil.AdTracker;
import app.adutil.AppLog;
import adutil.ImageLoader;
import app.adutil.ListUtils;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.response.Image;
import com.torrono.sdk.response.Video;

import java.util.List;

import app.sdk.SdkInitializer;

import app.download.Downloader;

import listener.ClickListener;
import listener.ImageCallback;

import ui.cache.DrawableCache;

import com.torrono.sdk.click.ClickHandler;

/**
 * Abstract base class for Advertising Views
 * <p>
 * Handles common ad content display and interaction
 */

public abstract class BaseAdView extends FrameLayout {
    /**
     * Most methods here read this field without a null check, so it must be assigned before
     * loading or reporting.
     */
    public AdContent adContent; // The ad content
    /**
     * loadImage and reportClick compare it with equals against literal type names, so it must be
     * non-null.
     */
    public String adType; // ad type
    public ImageView mainImageView; // Main image view for ads
    public ImageView iconView; // Icon view for ad icons
    /**
     * markImpressed sets this flag, and while it is true reportImpression skips all tracking.
     */
    public boolean impressed;

    /**
     * Constructor
     */

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns "1" when the content has a video with a non-empty url and "0" otherwise; the value
     * is sent with impression reports.
     */
    private String getCreateType() {
        String createType;
        Video video1 = adContent.video;
        if (video1 == null || TextUtils.isEmpty(video1.url)) {
            createType = "0";
        } else {
            createType = "1";
        }
        return createType;
    }

    @SuppressWarnings("unused")
    public void resolveVideoProxy(AdContent content) {
        Video video = content.video;
        if (video != null && video.url != null) {
            Downloader manager = SdkInitializer.getManager();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                content.proxyUrl = content.video.url;
            } else {
                content.proxyUrl = manager.getProxyUrl(content.video.url, true);
            }
        }
    }

    /**
     * Package-private so subclasses can extend it; InteractiveView overrides it to release its web
     * view and timer.
     */
    void markImpressed() {
        impressed = true;
    }

    @SuppressLint("SetTextI18n")
    public void applyTextStyle(TextView textView) {
    }

    public void onLoadError(int code, String message) {
        // Default implementation - can be overridden
    }

    public void onContentReady() {
        // Default implementation - can be overridden
    }

    /**
     * Load ad icon
     */

    public void loadIcon() {
        // Prefer AdContent.icon, fall back to AdContent.appIcon
        String iconUrl = adContent.icon != null ? adContent.icon.url : adContent.appIcon;
        ImageLoader.loadInto(getContext(), iconView, iconUrl);
    }

    /**
     * Load the main image
     */

    public void loadImage() {
        List<Image> images = adContent.image;
        // A missing or empty list reports code 60001 and returns before the icon is loaded.
        if (images == null || ListUtils.isEmpty(images)) {
            String message = "Ad image empty ";
            onLoadError(60001, message);
            return;
        }
        loadIcon();
        // Only the first image in the list is used.
        String url = images.get(0).url;

        ImageLoader.loadBitmap(getContext(), url, new ImageCallback() {
            @Override
            public void onSuccess(Drawable resource) {
                // Only interstitial and reward video drawables are cached, keyed by the request
                // id.
                if (adType.equals("interstitial") || adType.equals("reward video")) {
                    // Cache the drawable
                    DrawableCache.drawables.put(adContent.reqId, resource);
                }
                AdEventReporter.reportLoadFromContent(getContext(), adContent, adType);
                if (mainImageView != null) {
                    mainImageView.setImageDrawable(resource);
                }
                // Called after the drawable is set, so the subclass hook sees the image already in
                // place.
                onContentReady();
            }

            @Override
            public void onStart() {
                // onFailure uses this start time to compute the load duration; for example, a
                // start of 1000 and a failure at 1450 gives "450".
                adContent.start = System.currentTimeMillis();
                AdEventReporter.reportLoadStart(adContent, SdkInitializer.appContext, adType);
            }

            @Override
            public void onFailure() {
                long duration = System.currentTimeMillis() - adContent.start;
                String costs = String.valueOf(duration);
                int adxError = 4003;
                AdEventReporter.reportLoadFail(adContent, costs, SdkInitializer.appContext, adType, adxError);
                int msgCode = 60001;
                String message = "Load Ad res Failed ";
                onLoadError(msgCode, message);
            }
        });
    }

    public void reportClick(String target, ClickListener listener) {
        String msg = "reportAdClick";
        AppLog.log(msg);
        // The content is marked clicked before the click is handled; BannerAdView reads this flag
        // to skip refresh.
        adContent.clickAd = true;
        ClickHandler clickHandler = new ClickHandler(getContext(), target, adType);
        // Interactive ads pass true to ClickHandler.handle, and every other type passes false.
        if (adType.equals("interactive")) {
            clickHandler.handle(adContent, true);
        } else {
            clickHandler.handle(adContent, false);
        }
        // The listener runs after the click is handled and before click tracking.
        if (listener != null) {
            listener.onClick();
        }
        AdTracker.trackClick(adContent);
    }

    /**
     * Report Impression Event
     */

    public void reportImpression() {
        String msg = "reportAdImpression";
        AppLog.log(msg);
        // An impression is tracked only while the view is not marked; content with no impTrackers
        // sends neither the trackers nor the event report.
        if (!impressed) {
            boolean empty = ListUtils.isEmpty(adContent.impTrackers);
            if (!empty) {
                AdTracker.trackImpressions(adContent.impTrackers);
                AdEventReporter.reportImpression(adContent, getContext(), adType, getCreateType());
            }
        }
    }
}
