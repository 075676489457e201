/*
 * Places a floating hint bubble above one home bottom tab, working out its horizontal position
 * from the tab list and the screen width. Subclasses decide whether the bubble applies, which tab
 * and message it uses, and what deselecting means. homeBottomTabs must be assigned before any show
 * or check. showBubble inflates the bubble into the activity's content frame, waiting for the
 * first layout if needed, and keeps the view in bubbleView so removeBubble or onTabChanged can
 * detach it later. Tapping the bubble emits a BubbleTabState for its tab into
 * TabRegistry.currentTab.
 */
package app.bubble

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.LAYOUT_DIRECTION_RTL
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.TextView
import app.text.getFormattedString
import app.text.intDpToPx
import app.util.DensityUtils
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.modulle.bubble_impl.BubbleApp
import home.tabs.BubbleTabState
import home.tabs.HomeTab
import home.tabs.TabRegistry
import androidx.core.view.ViewCompat

abstract class BottomTabBubble {
    abstract fun shouldShow(): Boolean
    abstract fun getPageName(): String
    abstract fun getMessageResId(): Int
    abstract fun setSelected(selected: Boolean)
    abstract fun getTab(): HomeTab

    lateinit var homeBottomTabs: List<HomeTab>
    var bubbleView: View? = null

    /**
     * This is the margin from the trailing edge to the target tab's centre, minus 30dp. r counts
     * all tabs and l counts the tabs up to and including the target, so r - l + 0.5 is how many
     * tab widths lie beyond that centre. For example, with 5 tabs and the target second, r=5 and
     * l=2, so offset = 3.5 * screenWidth/5 - 30dp. It is computed once, so later changes to
     * homeBottomTabs are not reflected.
     */
    private val offset: Float by lazy {
        var left = true
        var l = 0 // 左边innerStart
        var r = 0
        homeBottomTabs.forEach { tab ->
            r++
            if (left) l++
            if (tab == getTab()) {
                left = false
            }
        }
        val innerWidth = DensityUtils.getScreenWidth(BaseApp.app) / r
        innerWidth * (r - l + 0.5f) - intDpToPx(30)
    }

    private val consumeTracker: BubbleConsumeTracker by lazy {
        BubbleConsumeTracker(getPageName())
    }

    /**
     * Only a bubble that could be shown is marked deselected and logged as consumed by a tab
     * switch. It is removed either way.
     */
    fun onTabChanged(from: String) {
        if (canShow()) {
            setSelected(false)
            consumeTracker.trackConsume(type = "tab", from = from)
        }
        removeBubble()
    }

    fun removeBubble() {
        // A bubble whose parent is not a FrameLayout stays attached, but the reference is still
        // cleared.
        val parent = bubbleView?.parent as? FrameLayout
        parent?.removeView(bubbleView)
        bubbleView = null
    }

    fun canShow(): Boolean {
        return homeBottomTabs.contains(getTab()) && shouldShow()
    }

    fun showBubble(activity: Activity) {
        val activityWindow = activity.window
        val decorView = activityWindow.decorView
        // The bubble is attached at once only when the decor view has finished a layout and has
        // none pending. Otherwise it waits for the next layout.
        if (ViewCompat.isLaidOut(decorView) && !decorView.isLayoutRequested) {
            val realBody = decorView.findViewById<FrameLayout>(LayoutRes.CONTENT_REAL)!!
            val isRtl = realBody.layoutDirection == LAYOUT_DIRECTION_RTL

            val view = LayoutInflater
                .from(activity)
                .inflate(AdSlotBase.DIALOG_BOTTOM_BUBBLE, null)
            view.findViewById<TextView>(LayoutRes.CONTENT)!!.text = getFormattedString(getMessageResId(), activity)
            view.setOnClickListener {
                TabRegistry.currentTab.tryEmit(BubbleTabState(getTab(), getPageName()))
            }
            val lp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // In RTL the bubble anchors to the left edge and uses the same offset as leftMargin,
            // mirroring the right-edge placement used for LTR.
            lp.gravity = (if (isRtl) Gravity.LEFT else Gravity.RIGHT) or Gravity.BOTTOM
            if (isRtl) {
                lp.leftMargin = offset.toInt()
            } else {
                lp.rightMargin = offset.toInt()
            }
            lp.bottomMargin = BubbleApp.app.resources.getDimensionPixelOffset(TextViewUtils.height48)
            realBody.addView(view, lp)
            bubbleView = view
        } else {
            decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left2: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener unregisters itself first, so the bubble is added on one layout
                    // pass only and not on every later relayout.
                    view.removeOnLayoutChangeListener(this)
                    val realBody = view.findViewById<FrameLayout>(LayoutRes.CONTENT_REAL)!!
                    val isRtl = realBody.layoutDirection == LAYOUT_DIRECTION_RTL

                    val view = LayoutInflater
                        .from(activity)
                        .inflate(AdSlotBase.DIALOG_BOTTOM_BUBBLE, null)
                    view.findViewById<TextView>(LayoutRes.CONTENT)!!.text = getFormattedString(getMessageResId(), activity)
                    view.setOnClickListener {
                        TabRegistry.currentTab.tryEmit(BubbleTabState(getTab(), getPageName()))
                    }
                    val lp = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    lp.gravity = (if (isRtl) Gravity.LEFT else Gravity.RIGHT) or Gravity.BOTTOM
                    if (isRtl) {
                        lp.leftMargin = offset.toInt()
                    } else {
                        lp.rightMargin = offset.toInt()
                    }
                    lp.bottomMargin = BubbleApp.app.resources.getDimensionPixelOffset(TextViewUtils.height48)
                    realBody.addView(view, lp)
                    bubbleView = view
                }
            })
        }
    }
}
