/*
 * A short-lived activity that waits for a delay, then shows the placement's ad with a close
 * countdown if it is an interstitial, and finishes either way. start packs the placement, delay
 * and countdown into intent extras, which onPageCreate reads back. onDestroy drops the pending
 * callback so it cannot run after the activity is gone.
 */
package com.ixvonex.ad.ad_sdk.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.ixvonex.base_impl.mvvm.MVVMActivity
import databinding.DataBindingConfig
import ad.sdk.AdSdk
import ads.api.InterstitialAdInfo
import adsdkres.DataBindingIds
import adsdkres.SplashIds
import logging.Logger

internal class AdSplashActivity : MVVMActivity<AdSplashViewModel>() {

    /**
     * Handler() binds to the looper of the thread that creates it, here the activity's main
     * thread.
     */
    private val handler = Handler()

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(SplashIds.activity_ad_splash, DataBindingIds.viewModel)
    }

    override fun createMainViewModel(): AdSplashViewModel {
        return getCurrentPageViewModel(AdSplashViewModel::class.java, null)
    }

    /**
     * Back is swallowed and only logged, so the user cannot leave before the delayed callback
     * finishes the activity.
     */
    override fun onBackPressed() {
        Logger.e("back pressed, but so what?")
    }

    override fun onPageCreate() {
        val placementId = intent.getStringExtra("placement_id")
        // If an extra is missing, the delay defaults to 1000 ms and the countdown to 3.
        val delay = intent.getLongExtra("delay_duration", 1000)
        val countDown = intent.getIntExtra("close_countdown", 3)
        handler.postDelayed({
            val ad = AdSdk.getAd(placementId)
            if (ad is InterstitialAdInfo) {
                ad.showWithCountDown(this, countDown)
            } else {
                Logger.log("back to app is not a interstitial ad!")
            }
            // finish runs whether or not an ad was shown.
            finish()
        }, delay)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, placement: String, delay: Long, countDown: Int) {
            val intent = Intent(context, AdSplashActivity::class.java)
                .putExtra("placement_id", placement)
                .putExtra("delay_duration", delay)
                .putExtra("close_countdown", countDown)
            context.startActivity(intent)
        }
    }
}
