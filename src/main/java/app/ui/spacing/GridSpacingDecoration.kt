/*
 * Spreads horSpacing across the columns so every gap between items is equal. It also adds
 * verticalSpacing below each item and firstRowTopSpacing above the first row.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val firstRowTopSpacing: Int,
    private val horSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Assumes each item fills one span and rows fill left to right.
        val column = position % spanCount
        val row = position / spanCount

        if (row == 0) {
            outRect.top = firstRowTopSpacing
        }

        outRect.bottom = verticalSpacing

        // With spanCount 3 and horSpacing 30, columns get (left, right) of (30, 10), (20, 20) and
        // (10, 30), so each inner gap totals 30.
        outRect.left = horSpacing - column * horSpacing / spanCount
        outRect.right = (column + 1) * horSpacing / spanCount
    }
}
