/*
 * Shows a full-screen interstitial ad built from the JSON in the "AD_CONTENT" extra, with its
 * listener taken from AdRegistry by the "UNIT_ID" extra. Back does nothing while the view
 * disallows closing. Once closing is allowed, back notifies the listener, reports an
 * "interstitial" close and removes the unit's registry entry. The view hears each resume, has its
 * countdown cancelled on stop, and is marked impressed when the screen is destroyed.
 */
package com.torrono.sdk.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.adutil.AdEventReporter;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.InterstitialAdView;
import com.google.gson.Gson;

import ads.AdRegistry;

import listener.AdListener2;

public class InterstitialLanActivity extends AppCompatActivity {
    public InterstitialAdView adView;
    public String unitId;
    public AdContent adContent;
    public AdListener2 adListener;

    @Override
    public void onBackPressed() {
        if (adView != null && !adView.isCloseEnabled()) {
            return;
        }
        if (adListener != null) {
            adListener.onAdClose();
        }
        AdEventReporter.reportAdClose(adContent, this, "interstitial");
        AdRegistry.listeners.remove(unitId);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getIntent().getStringExtra("UNIT_ID");
        String adContentJson = getIntent().getStringExtra("AD_CONTENT");
        // Gson builds a fresh AdContent, so transient fields such as mVastStruct start null here.
        adContent = new Gson().fromJson(adContentJson, AdContent.class);

        this.adView = new InterstitialAdView(this);
        // The listener is read from the registry rather than passed in the Intent and may be
        // absent, hence the null check before the close callback.
        adListener = (AdListener2) AdRegistry.listeners.get(unitId);
        adView.setAdListener(adListener);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        adView.bindAd(adContent);
        this.setContentView(adView, lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.markImpressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.onAdShown();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (adView != null) {
            adView.cancelCountdown();
        }
    }
}
