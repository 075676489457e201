/*
 * Shows a full-screen interstitial ad whose content arrives as JSON in the "AD_CONTENT" extra and
 * whose listener is looked up in AdRegistry by the "UNIT_ID" extra. Back is ignored until the view
 * allows closing. After that, the listener hears the close, a close event is reported, and the
 * listener entry is dropped from the registry. The view is told when the screen resumes, its
 * countdown is cancelled on stop, and it is marked impressed on destroy.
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

public class InterstitialAdActivity extends AppCompatActivity {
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
        // The listener comes from the registry rather than the Intent and may be absent, which is
        // why the close callback is null-checked.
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
