/*
 * Polls on a Handler whether a weakly held view shows at least half its area, and tells the
 * listener when that changes. start posts the first check only once until stop clears the handler.
 * Each check reschedules itself every 100 ms and stops once the view has been collected. Visible
 * area is the view's global visible rectangle minus the rectangles of visible siblings that follow
 * it in the same parent.
 */
package view.visibility

import android.graphics.Rect
import android.graphics.Region
import android.graphics.RegionIterator
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

class VisibilityTracker(
    view: View,
    private val listener: VisibilityListener?
) {
    private val viewRef = WeakReference(view)
    private val handler = Handler()
    private var pendingCheck: Runnable? = null
    /**
     * True means the next change to report is becoming visible. It starts true, so the first check
     * that finds the view visible reports true.
     */
    private var lastVisible = true
    private var canSchedule = true

    interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    fun isViewVisible(view: View?, percent: Int): Boolean {
        if (view == null) return false
        if (view.parent == null) return false
        val rootView = view.rootView ?: return false
        if (rootView.parent == null) return false
        if (!view.isShown) return false
        if (view.width <= 0 || view.height <= 0) return false
        val visibleRect = Rect()
        if (!view.getGlobalVisibleRect(visibleRect)) return false
        if (visibleRect.isEmpty) return false
        // Percent is clamped to 1..100. For example, a 200×100 view at 50 needs 20000 * 50 / 100 =
        // 10000 visible pixels.
        val totalArea = view.width * view.height * min(max(1, percent), 100) / 100
        val visibleArea = visibleArea(visibleRect, view)
        return visibleArea >= totalArea
    }

    fun isViewAlive(): Boolean = viewRef.get() != null

    fun start() {
        if (!canSchedule) return
        canSchedule = false
        scheduleCheck()
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        canSchedule = true
    }

    fun visibleArea(rect: Rect, currentView: View): Int {
        // Any translucency makes the view count as having no visible area.
        if (currentView.alpha < 1.0f) return 0

        val visibleRegion = Region(rect)
        val parent = currentView.parent as? ViewGroup ?: return 0
        var index = parent.indexOfChild(currentView) + 1
        val tempRect = Rect()

        // Subtract the areas covered by visible siblings drawn above this view.
        while (index <= parent.childCount) {
            // At index childCount, getChildAt returns null, which the null-safe visibility check
            // skips.
            val child = parent.getChildAt(index)
            if (child?.visibility == View.VISIBLE) {
                child.getGlobalVisibleRect(tempRect)
                visibleRegion.op(tempRect, Region.Op.DIFFERENCE)
            }
            index++
        }

        var total = 0
        val iterator = RegionIterator(visibleRegion)
        // The remaining region may be split into several rectangles, and their areas are summed.
        while (iterator.next(tempRect)) {
            total += tempRect.width() * tempRect.height()
        }
        return total
    }

    fun scheduleCheck() {
        if (pendingCheck == null) {
            pendingCheck = Runnable {
                if (!isViewAlive()) {
                    stop()
                    return@Runnable
                }
                val visible = isViewVisible(viewRef.get(), 50)
                if (visible && lastVisible) {
                    lastVisible = false
                    listener?.onVisibilityChanged(true)
                } else if (!visible && !lastVisible) {
                    lastVisible = true
                    listener?.onVisibilityChanged(false)
                }
                handler.postDelayed(pendingCheck!!, 100)
            }
        }
        handler.post(pendingCheck!!)
    }
}
