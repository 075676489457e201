/*
 * Displays a banner ad in a view that tracks impressions, inflating one of two layouts and
 * reacting to web content callbacks. Both load completion and content readiness go through
 * observeAttach, and load errors are forwarded to onAttachFailed. Once the view is attached, a
 * refresh is scheduled on handler unless the ad was already clicked. Detaching removes the pending
 * refreshTask. setBannerSize must run before any child view field is used, because inflateLayout
 * is what fills those fields.
 */
package com.torrono.sdk.ui.view;

import web.AdWebViewClient;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.sdk.AdSdkLayoutIds;
import app.sdk.ViewIds;

import listener.AdListener;

/**
 * Banner Advertising View
 * <p>
 * Supports auto-refresh and size switching
 */

public class BannerAdView extends AdImpressionView implements AdWebViewClient.AdWebClientCallback {

    /**
     * Layout selector stored by setBannerSize: 0 means the standard layout, and any other value
     * means the compact one.
     */
    public int bannerSize;

    public AdWebView webView;

    public TextView titleView;
    public TextView bodyView;
    public TextView ctaView;

    public View rootView;

    /**
     * Refresh Logic
     */
    public Handler handler;
    public Runnable refreshTask;
    /**
     * Countdown that scheduleRefresh seeds from adContent.refreshTime only while it is zero, so a
     * value left from an earlier run is kept.
     */
    public int remainingRefreshTime;

    public View contentView;

    /**
     * Passes a null context and null attributes to the superclass.
     */
    protected BannerAdView() {
        super(null, null);
    }

    @Override
    public void onLoadFinished() {
        observeAttach();
    }

    @Override
    public void onLoadError(int code, String errorMessage) {
        onAttachFailed(code, errorMessage);
    }

    @Override
    public void onContentReady() {
        observeAttach();
    }

    @Override
    public void onAttached() {
        // A clicked ad is never scheduled for refresh.
        if (!adContent.clickAd) {
            scheduleRefresh();
        }
        if (!adContent.AdImpressed && getVisibility() == VISIBLE) {
            throw null;
        }
    }

    @Override
    public void onDetached() {
        // Cancels only the pending post of refreshTask; remainingRefreshTime keeps its value.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onWindowReady() {
        throw null;
    }

    @SuppressWarnings("unused")
    public void setAdListener(AdListener listener) {
        throw null;
    }

    public void setAdUnitId(String id) {
        throw null;
    }

    /**
     * Sets the banner size and inflates the matching layout.
     *
     * @param size 0 for the standard layout, any other value for the compact one
     */
    public void setBannerSize(int size) {
        bannerSize = size;
        // Removing the existing children first keeps repeated calls from stacking one layout on
        // another.
        removeAllViews();
        inflateLayout(bannerSize);
    }

    public final void inflateLayout(int size) {
        // 0 selects the standard layout, anything else the compact one
        int layoutResId = (size == 0) ? AdSdkLayoutIds.bannerStandard : AdSdkLayoutIds.bannerCompact;

        adType = "banner";
        // With attachToRoot set to true, inflate returns the root passed in, so rootView is this
        // view itself.
        rootView = LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        contentView = rootView.findViewById(ViewIds.contentView);
        webView = rootView.findViewById(ViewIds.webView);
        titleView = rootView.findViewById(ViewIds.titleView);
        bodyView = rootView.findViewById(ViewIds.bodyView);
        ctaView = rootView.findViewById(ViewIds.ctaView);
        // hide content view by default
        contentView.setVisibility(INVISIBLE);
        mainImageView = rootView.findViewById(ViewIds.mainImageView);
        iconView = rootView.findViewById(ViewIds.iconImage);
    }

    public final void scheduleRefresh() {
        int refreshTime = adContent.refreshTime;
        // A refreshTime of zero or below disables refresh, and nothing is posted.
        if (refreshTime > 0) {
            // Example: with refreshTime 30 and remaining 0, remaining becomes 30; with remaining
            // 12, it stays 12.
            if (remainingRefreshTime == 0) {
                remainingRefreshTime = refreshTime;
            }
            // post runs refreshTask on the handler's thread without a delay, so handler and
            // refreshTask must both be set before this point.
            handler.post(refreshTask);
        }
    }
}
