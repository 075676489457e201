/*
 * Gives tagged RecyclerView items a leading inset of the startPadding dimension. The inset goes on
 * the left edge in left-to-right layouts and on the right edge otherwise.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history4.R
import com.ixvonex.base_impl.init.BaseApp

/**
 * 对 tag（R.id.startPadding）为 0 的 item 在 start 方向添加 startPadding 的偏移，
 * 其余 item 使用默认偏移，需要给 View 设置 tag
 *
 * @see R.id.startPadding
 */
class StartPaddingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Read once from the application resources when the decoration is created, and truncated from
     * float pixels to Int.
     */
    private val startPadding: Int =
        BaseApp.app.resources.getDimension(R.dimen.startPadding).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // as? Int yields null for a missing or non-Int tag, and null != 0. So untagged views, or a
        // tag of 1, take the default branch and get zero offsets.
        if (view.getTag(R.id.startPadding) as? Int != 0) {
            super.getItemOffsets(outRect, view, parent, state)
        } else {
            if (view.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                // Only the start edge gets the inset; the top and bottom offsets stay 0.
                outRect.set(startPadding, 0, 0, 0)
            } else {
                outRect.set(0, 0, startPadding, 0)
            }
        }
    }
}
