/*
 * Adds 16dp above every item except position 0. The first item instead gets 12dp on its top, left
 * and right.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.text.intDpToPx

class TopSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //处理顶部间距
        val position = parent.getChildAdapterPosition(view)
        // The value converted here is recomputed on every call.
        val topSpace = if (position != 0) intDpToPx(16) else {
            outRect.left = intDpToPx(12); outRect.right = intDpToPx(12); intDpToPx(12)
        }
        outRect.top = topSpace.toInt()
    }

}
