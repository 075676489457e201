/*
 * Gives each item a 12dp gap on its start side. Views whose include-end tag is true also get an
 * equal end gap, and the sides swap for right-to-left layouts.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.text.intDpToPx
import app.ui.R

class SpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Comparing with == true treats a missing or non-Boolean tag as false.
        val includeEndGap = view.getTag(R.id.tag_include_end_spacing) == true

        val spacing = spacingOf
        val endGap = if (includeEndGap) spacing else 0

        if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            outRect.set(spacing, 0, endGap, 0)
        } else {
            outRect.set(endGap, 0, spacing, 0)
        }
    }

    private companion object {

        val spacingOf: Int
            get() = spacingLazy

        /**
         * Converted once, on first access.
         */
        private val spacingLazy by lazy { intDpToPx(12) }
    }

}
