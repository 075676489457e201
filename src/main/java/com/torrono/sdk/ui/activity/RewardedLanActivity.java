/*
 * Shows a full-screen rewarded ad from the JSON in the "AD_CONTENT" extra, looking up its close
 * listener in RewardedRegistry by the "UNIT_ID" extra. Back presses are ignored until the view
 * reports the reward granted. After that, back notifies the listener, reports a "reward video"
 * close and removes the unit's registry entry. The view is resumed with the screen, its countdown
 * is stopped on stop, and it is marked impressed on destroy.
 */
package com.torrono.sdk.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.adutil.AdEventReporter;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.RewardedView;
import com.google.gson.Gson;

import ads.RewardedRegistry;

import listener.AdCloseListener;
import callback.RewardedAdCallback;

public class RewardedLanActivity extends AppCompatActivity {
    public RewardedView rewardedView;
    public String unitId;
    public AdContent adContent;
    public AdCloseListener adListener;

    @Override
    public void onBackPressed() {
        // Until the reward is granted, back has no effect at all, so no close is reported and the
        // listener is not told.
        if (rewardedView != null && !rewardedView.isRewardGranted()) {
            return;
        }
        if (adListener != null) {
            adListener.onAdClose();
        }
        AdEventReporter.reportAdClose(adContent, this, "reward video");
        RewardedRegistry.listeners.remove(unitId);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getIntent().getStringExtra("UNIT_ID");
        String adContentJson = getIntent().getStringExtra("AD_CONTENT");
        adContent = new Gson().fromJson(adContentJson, AdContent.class);

        rewardedView = new RewardedView(this);
        adListener = RewardedRegistry.listeners.get(unitId);
        // The registry stores close listeners; this cast requires the listener registered for the
        // unit to also implement RewardedAdCallback.
        rewardedView.setAdListener((RewardedAdCallback) adListener);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        rewardedView.bindAd(adContent);
        this.setContentView(rewardedView, lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.rewardedView != null) {
            this.rewardedView.markImpressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewardedView != null) {
            rewardedView.onResumeAd();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (rewardedView != null) {
            rewardedView.stopCountdown();
        }
    }
}
