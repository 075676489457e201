package app.scroll

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

interface ScrollableHost : BaseScrollHost {
    val recyclerView: RecyclerView
    /** Whether the list is away from its top, so a tab reselect has something to scroll. */
    fun canScroll(): Boolean = recyclerView.canScrollVertically(-1)

    /** Back in a tab first brings the list to its top; true when it scrolled. */
    override fun handleBackPressed(): Boolean = ScrollHelper.scrollToTop(this)

    object ScrollHelper {
        fun canScroll(host: ScrollableHost): Boolean {
            return host.canScroll()
        }

        fun scrollToTop(host: ScrollableHost): Boolean {
            val rv = host.recyclerView
            val lm = rv.layoutManager
            if (lm is LinearLayoutManager) {
                // A NO_POSITION result means no item is laid out, for example an empty list, so
                // nothing scrolls and false is returned.
                val firstPos = lm.findFirstVisibleItemPosition()
                if (firstPos == RecyclerView.NO_POSITION) return false

                if (firstPos > 0) {
                    val scroller = object : LinearSmoothScroller(rv.context) {
                        // Far from the top, spend less time per pixel so the scroll stays short
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            // Worked example: firstPos 30 gives 1/90 ms per pixel. Below 10 the
                            // default speed is kept.
                            return if (firstPos < 10) super.calculateSpeedPerPixel(displayMetrics) else 1f / (firstPos * 3)
                        }
                    }
                    scroller.setTargetPosition(0)
                    lm.startSmoothScroll(scroller)
                    return true
                }

                // Here firstPos is 0, but item 0 may be partly scrolled off. Scroll by its offset
                // from the list top.
                val first = lm.findViewByPosition(firstPos)
                if (first != null) {
                    val top = (lm.getDecoratedTop(first) - rv.paddingTop).toFloat()
                    if (top != 0f) {
                        rv.smoothScrollBy(0, top.toInt())
                        return true
                    }
                }
            }
            // False means no scroll was started: the layout manager is not linear, or the list is
            // already at the top.
            return false
        }
    }
}
