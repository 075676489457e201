/*
 * Same grid spacing as GridSpacingDecoration, but every argument has a default. With the defaults
 * (one span, zero spacing) every offset is zero.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDefaultDecoration(
    private val spanCount: Int = 1,
    private val firstRowTopSpacing: Int = 0,
    private val horSpacing: Int = 0,
    private val verticalSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        val column = position % spanCount
        val row = position / spanCount

        if (row == 0) {
            outRect.top = firstRowTopSpacing
        }

        outRect.bottom = verticalSpacing

        // Multiplies before dividing so integer rounding stays small. With spanCount 2 and
        // horSpacing 16, column 0 gets left 16 and right 8, and column 1 gets left 8 and right 16.
        outRect.left = horSpacing - column * horSpacing / spanCount
        outRect.right = (column + 1) * horSpacing / spanCount
    }
}
