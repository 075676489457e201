package com.ixvonex.ad.ad_one.sdk.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.interstitial.AdOverlay
import app.interstitial.InterstitialAdCache

/**
 * Shows a cached interstitial of the app's own ad server full screen through AdOverlay: its media,
 * texts and action; the close button counts down first. Actions go to InterstitialAdCache:
 * 0 impression, 1 click, 2 close.
 */
class InterstitialAdActivity : Activity() {

    private var impId: String = ""
    private val overlay = AdOverlay()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        impId = intent.getStringExtra(EXTRA_IMP_ID).orEmpty()
        val ad = InterstitialAdCache.getAd(impId) ?: run { finish(); return }
        requestedOrientation = if (intent.getBooleanExtra(EXTRA_PORTRAIT, true))
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // The overlay's views: blurred backdrop, media, texts, icon, action, countdown and close.
        val views = AdOverlay.ViewHolder().apply {
            container = FrameLayout(this@InterstitialAdActivity)
            blurredImageView = ImageView(this@InterstitialAdActivity)
            backgroundView = ImageView(this@InterstitialAdActivity)
            titleView = TextView(this@InterstitialAdActivity)
            subtitleView = TextView(this@InterstitialAdActivity)
            thumbnailView = ImageView(this@InterstitialAdActivity)
            actionView = TextView(this@InterstitialAdActivity)
            countdownView = TextView(this@InterstitialAdActivity)
            closeButton = ImageView(this@InterstitialAdActivity).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                setOnClickListener { InterstitialAdCache.performAction(impId, 2); finish() }
            }
        }
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
        listOf(views.backgroundView, views.thumbnailView, views.titleView, views.subtitleView, views.actionView)
            .forEach { column.addView(it) }
        views.container.addView(views.blurredImageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        views.container.addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        views.container.addView(views.countdownView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        views.container.addView(views.closeButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(views.container)

        overlay.bind(views, this, impId, 0, intent.getIntExtra(EXTRA_COUNT_DOWN, 0), ad, true)
    }

    override fun onDestroy() {
        // stop cancels the countdown and drops the ad from the cache
        overlay.stop()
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
