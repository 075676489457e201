package com.ixvonex.ad.ad_one.sdk.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.interstitial.InterstitialAdCache

/**
 * Shows a cached interstitial of the app's own ad server full screen: its texts and its action.
 * The close button counts down first. Actions go to InterstitialAdCache: 0 impression, 1 click,
 * 2 close.
 */
class InterstitialAdActivity : Activity() {

    private var impId: String = ""
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        impId = intent.getStringExtra(EXTRA_IMP_ID).orEmpty()
        val ad = InterstitialAdCache.getAd(impId) ?: run { finish(); return }
        requestedOrientation = if (intent.getBooleanExtra(EXTRA_PORTRAIT, true))
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
        column.addView(TextView(this).apply { text = ad.getAdSubtitle() })
        column.addView(TextView(this).apply { text = ad.getAdTitle() })
        column.addView(TextView(this).apply {
            text = ad.getAdSource()
            setOnClickListener { InterstitialAdCache.dispatchAction(impId, 1, it) }
        })
        val close = TextView(this)
        val root = FrameLayout(this)
        root.addView(column, FrameLayout.LayoutParams(-1, -1))
        root.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        setContentView(root)

        val countDown = intent.getIntExtra(EXTRA_COUNT_DOWN, 0)
        fun enableClose() {
            close.text = "✕"
            close.setOnClickListener { InterstitialAdCache.performAction(impId, 2); finish() }
        }
        if (countDown > 0) {
            timer = object : CountDownTimer(countDown * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    close.text = ((millisUntilFinished + 999) / 1000).toString()
                }
                override fun onFinish() = enableClose()
            }.start()
        } else {
            enableClose()
        }
        InterstitialAdCache.performAction(impId, 0)
    }

    override fun onDestroy() {
        timer?.cancel()
        InterstitialAdCache.removeAd(impId)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_IMP_ID = "imp_id"
        const val EXTRA_COUNT_DOWN = "count_down"
        const val EXTRA_UNIT_ID = "unit_id"
        const val EXTRA_REQ_ID = "req_id"
        const val EXTRA_PORTRAIT = "portrait"

        fun start(context: Context, impId: String, countDown: Int, unitId: String, reqId: String, portrait: Boolean) {
            context.startActivity(Intent(context, InterstitialAdActivity::class.java)
                .putExtra(EXTRA_IMP_ID, impId)
                .putExtra(EXTRA_COUNT_DOWN, countDown)
                .putExtra(EXTRA_UNIT_ID, unitId)
                .putExtra(EXTRA_REQ_ID, reqId)
                .putExtra(EXTRA_PORTRAIT, portrait))
        }
    }
}
