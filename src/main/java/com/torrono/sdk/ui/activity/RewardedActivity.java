/*
 * Shows a full-screen rewarded ad built from the JSON in the "AD_CONTENT" extra, with its close
 * listener taken from RewardedRegistry by the "UNIT_ID" extra. Back is swallowed until the view
 * reports the reward granted. After that, the listener is told, a "reward video" close is
 * reported, and the registry entry is removed so the unit id no longer maps to this listener. The
 * view resumes with the screen, stops its countdown on stop and is marked impressed on destroy.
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

public class RewardedActivity extends AppCompatActivity {
    public RewardedView rewardedView;
    public String unitId;
    public AdContent adContent;
    public AdCloseListener adListener;

    @Override
    public void onBackPressed() {
        // Before the reward is granted, back is swallowed entirely, with no callback and no close
        // report.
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
        // The registry holds close listeners; the cast requires the one registered for this unit
        // to also be a RewardedAdCallback.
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
