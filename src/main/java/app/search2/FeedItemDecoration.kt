/*
 * Draws a divider above each list row whose group-background state differs from the row just
 * before it. getItemOffsets picks the gap, stores it on the view under the ViewIds.dividerOffset
 * tag and reserves it as a top offset. onDraw then reads that tag back and paints a
 * divider-colored rectangle into the reserved space.
 */
package app.search2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.search2.res.SearchDefaults
import app.search2.res.SearchDimens
import app.search2.res.ViewIds
import app.util.getStyledResourceId
import com.ixvonex.base_impl.init.BaseApp

class FeedItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Divider thickness in whole pixels, read once from app resources when the decoration is
     * built.
     */
    private val dividerHeight = BaseApp.app.resources.getDimension(SearchDimens.dividerHeight).toInt()
    private var dividerPaint: Paint? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val hasGroupBackground = view.id == ViewIds.groupBackground
        // This is a position among the attached children, not the adapter position; a view that
        // isn't found gets neither an offset nor a tag.
        val childPosition = (0 until parent.childCount).find {
            parent.getChildAt(it) == view
        }
        childPosition?.also { position ->
            // check the item type of the previous child
            val bottomChild = parent.getChildAt(position - 1)?.takeIf {
                val bottomHasGroupBackground = it.id == ViewIds.groupBackground
                bottomHasGroupBackground != hasGroupBackground
            }
            // Example: the first child has no previous child, so it gets 0; a plain row after a
            // group-background row gets dividerHeight.
            val bottomOffset = if (bottomChild == null) {
                0
            } else {
                dividerHeight
            }
            view.setTag(ViewIds.dividerOffset, bottomOffset)
            outRect.set(0, bottomOffset, 0, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // The paint is created on the first draw because its color comes from the parent's styled
        // resource.
        val divider = dividerPaint ?: Paint().also {
            it.color = ResourcesCompat.getColor(
                parent.resources,
                getStyledResourceId(parent, SearchDefaults.dividerColor),
                null
            )
            dividerPaint = it
        }

        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index) ?: continue
            val offset = child.getTag(ViewIds.dividerOffset) as? Int ?: continue
            val left = child.left.toFloat()
            // The rectangle covers the offset gap just above the child's top edge; an offset of 0
            // gives an empty rectangle.
            val top = child.top - offset.toFloat()
            val right = child.right.toFloat()
            val bottom = child.top.toFloat()
            canvas.drawRect(left, top, right, bottom, divider)
        }
    }
}
