package com.ixvonex.modulle.bubble_impl

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.bubble.AdSlotBase
import app.bubble.BubbleConsumeTracker
import app.bubble.LayoutRes
import app.bubble.SectionIds
import app.guide.settings.GuideSettings
import com.ixvonex.module.bubble_interface.ISubsMergeItemGuideCompat

/**
 * Written for the build: the guide over the Library page that points at the subscriptions entrance
 * while GuideSettings.itemGuide is on; opening the subscriptions consumes it for good.
 */
class SubsMergeItemGuide : ISubsMergeItemGuideCompat {
    private var popup: PopupWindow? = null
    private val tracker by lazy { BubbleConsumeTracker("subscription_item") }

    override fun showGuide(rootView: View) {
        if (!GuideSettings.itemGuide || popup != null || rootView.windowToken == null) return
        val view = LayoutInflater.from(rootView.context).inflate(AdSlotBase.DIALOG_BOTTOM_BUBBLE, null)
        view.requireViewById<TextView>(LayoutRes.CONTENT).setText(SectionIds.subscription)
        popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.showAtLocation(rootView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    override fun consumeGuide(from: String) {
        if (GuideSettings.itemGuide) {
            GuideSettings.itemGuide = false
            tracker.trackConsume("item", from)
        }
        destroy()
    }

    override fun destroy() {
        popup?.dismiss()
        popup = null
    }
}
