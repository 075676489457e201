/*
 * Adds a 12dp bottom gap to views tagged with a span count. Views whose span count is above 3 also
 * get a 24dp gap on their start side, which is the left in left-to-right layouts and the right
 * otherwise. Untagged views keep the default offsets.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.text.intDpToPx
import app.ui.R

class SideSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A missing tag, or a tag that is not an Int, falls back to the parent's offsets.
        val spanCount = view.getTag(R.id.tag_span_count) as? Int
        if (spanCount == null) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val startGap = if (spanCount > 3) largeSpacingOf else 0
        val endGap = smallSpacingOf
        if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            outRect.set(startGap, 0, 0, endGap)
        } else {
            outRect.set(0, 0, startGap, endGap)
        }
    }

    /**
     * Pixel sizes are converted once, on first use, and then reused for every item.
     */
    private companion object {

        val smallSpacingOf: Int
            get() = smallSpacing

        val largeSpacingOf: Int
            get() = largeSpacing.toInt()

        private val smallSpacing by lazy { intDpToPx(12) }

        private val largeSpacing by lazy { intDpToPx(24) }
    }
}
