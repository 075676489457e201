/*
 * Shows a banner ad inside the host activity's layout and ties its viewability tracking and click
 * handling to the activity lifecycle. onActivityCreate builds the banner view and presenter, and a
 * nested listener forwards the view's events back to this ad. When the banner reports it is shown,
 * a tracker is created; once the tracker confirms the ad was seen, the presenter registers the
 * view and starts. Pause, resume and destroy stop, restart or release the tracker and presenter
 * through shared fields.
 */
package com.my.targot;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.my.targot.common.MyTargetActivity;

import ad.core.AdSection2;
import ad.core.AdSettingsBase;
import ad.core.EventDispatcher;
import logging.Logger;

import java.lang.ref.WeakReference;

public final class BannerAd extends BaseAd2{

    /**
     * Called from onActivityCreate; it must run before any show event, because the tracker
     * callback in onBannerShown reads presenter and bannerViewRef.
     */
    public final void addBannerView(ViewGroup viewGroup) {
        presenter = AdPresenter.create(adData, 2, null, viewGroup.getContext());
        BannerView2 newBannerView = BannerView2.create(viewGroup.getContext(), new BannerListener(this));
        // Held weakly, so every reader must handle a cleared reference.
        bannerViewRef = new WeakReference<>(newBannerView);
        newBannerView.setData(adData);
        // The banner fills the whole container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        viewGroup.addView(newBannerView.getView(),layoutParams);
    }



    /**
     * Passes each banner view event to the owning ad; the click's string argument is not used.
     */
    public static class BannerListener implements BannerLoadListener {
        public final BannerAd owner;
        public BannerListener(BannerAd ad){
            this.owner = ad;
        }

        @Override
        public void onBannerClose() {
            owner.onBannerClosed();
        }

        @Override
        public void onLeaveApplication(AdSettingsBase ad, Context context) {
            owner.handleLeaveApplication(ad,context);
        }

        @Override
        public void onBannerShow(final AdSettingsBase ad, final View view) {
            Logger.debug("Ad shown, banner Id = " + ad.getImageUrl());
            owner.onBannerShown(ad,view);
        }

        @Override
        public void onAdClick(AdSettingsBase ad, String str, Context context) {
            owner.onBannerClicked(context);
        }
    }


    public final AdSection2 adData;
    public AdPresenter presenter;
    public WeakReference<BannerView2> bannerViewRef;
    public ViewTracker tracker;

    public BannerAd(AdSection2 description, AdFactory.AdFactoryListener listener){
        super(listener);
        this.adData = description;
    }

    public static BannerAd create(AdSection2 description, AdFactory.AdFactoryListener listener){
        return new BannerAd(description,listener);
    }

    @Override
    public boolean onActivityBackPressed() {
        // Whether the back press is allowed comes straight from the ad data.
        return adData.isAllowBackButton();
    }

    @Override
    public void onActivityCreate(MyTargetActivity activity, Intent intent, FrameLayout layout) {
        super.onActivityCreate(activity, intent, layout);
        addBannerView(layout);
    }








    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // A tracker exists only after the banner has reported being shown, so resuming before that
        // does nothing.
        if (bannerViewRef != null) {
            BannerView2 bannerView = (BannerView2)bannerViewRef.get();
            if (bannerView != null && tracker != null) {
                tracker.start(bannerView.getView());
            }
        }
    }








    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();

        // Nulled after stopping so that no later lifecycle callback can reuse it.
        if (tracker != null) {
            tracker.stop();
            tracker = null;
        }

        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        if (tracker != null) {
            // The tracker is kept, so onActivityResume can start it again on the banner view.
            tracker.stop();
        }
    }
    /**
     * Any earlier tracker is stopped first, so repeated show events leave at most one running.
     */
    public void onBannerShown(final AdSettingsBase ad, final View view) {
        if (tracker != null) {
            tracker.stop();
        }

        tracker = ViewTracker.create(adData.getTimeProvider(), adData.getNetwork());
        tracker.setCallback(new ViewTracker.TrackerCallback() {
            @Override
            public void onAdShown() {
                super.onAdShown();
                // Runs only once the tracker reports the ad as seen; the view and close button
                // area are registered before start is called.
                if (presenter != null) {
                    presenter.registerView(view);

                    if (bannerViewRef != null) {
                        BannerView2 bannerView = (BannerView2)bannerViewRef.get();
                        View closeButton = bannerView != null ? bannerView.getCloseButton() : null;
                        if (closeButton != null) {
                            // the close button is reported as a separate area of the ad view
                            presenter.addClickArea(new AdPresenter.ClickArea(closeButton, 0));
                        }
                    }
                    presenter.start();
                }
            }
        });

        // resumed comes from the base class; if the activity is paused, tracking waits for
        // onActivityResume.
        if (resumed) {
            tracker.start(view);
        }

        Logger.debug("Ad shown, banner Id = " + ad.getImageUrl());
        // The playbackStarted stats go out on every show event, without waiting for the tracker.
        EventDispatcher.send(ad.getStatHolder().getStats("playbackStarted"), view.getContext());
    }
    /**
     * The click is recorded and the factory listener notified before the ad is dismissed.
     */
    public void onBannerClicked(Context context) {
        AdEvents.getInstance().trackClick(adData, context);
        super.listener.onClick();
        dismiss();
    }
    public void onBannerClosed() {
        dismiss();
    }



}
