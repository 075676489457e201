/*
 * Binds one companion banner to a BannerView: on load it keeps the given int as state, calls the
 * listener's onDismissed, then sets the banner and itself as the view's listener. Play changes are
 * forwarded with that stored state, and unload clears both bindings.
 */
package com.my.targot;

import ad.core.CompanionBanner;

public class BannerPresenter implements BannerCallback, BannerView.BannerListener {
    public final CompanionBanner banner;
    public final Listener callback;
    public int state;

    public BannerPresenter(CompanionBanner banner, Listener callback) {
        this.banner = banner;
        this.callback = callback;
    }

    public static BannerCallback create(CompanionBanner banner, Listener callback) {
        return new BannerPresenter(banner, callback);
    }

    @Override
    public void onLoaded(BannerView bannerView, int textColor) {
        state = textColor;
        callback.onDismissed(banner);
        bannerView.setBanner(banner);
        bannerView.setListener(this);
    }

    @Override
    public void onPlayingChanged(boolean z) {
        callback.onStateChanged(banner, z, state);
    }

    @Override
    public void onUnloaded(BannerView bannerView) {
        bannerView.setBanner(null);
        bannerView.setListener(null);
    }
}
