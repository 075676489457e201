/*
 * Adds small-spacing offsets to the items of a four-column grid: left on the first column, right
 * on the last column and top on the first row, with sizes read lazily from resources.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.share.config.ShareDimens
import com.ixvonex.module.share_impl.ShareApp

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    val spacingSmall: Int by lazy {
        ShareApp.app.resources.getDimension(ShareDimens.SPACING_SMALL).toInt()
    }

    private val spacingLarge: Int by lazy {
        ShareApp.app.resources.getDimension(ShareDimens.SPACING_LARGE).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childIndex = parent.getChildAdapterPosition(view)
        // Position 5 gives 5 % 4 == 1 and is not below 4, so all offsets are zero, while position
        // 3 gets top and right spacing.
        outRect.set(
            if (childIndex % 4 == 0) spacingSmall else 0,
            if (childIndex < 4) spacingSmall else 0,
            if (childIndex % 4 == 3) spacingSmall  else 0,
            0
        )
    }
}
