/*
 * A SwipeRefreshLayout that decides, once per gesture, whether its parent may intercept touches.
 * On down it blocks parent interception. Once a move passes a 12 dp slop, a mainly horizontal drag
 * hands the gesture back to the parent and a vertical one keeps it, latching isIntercepting. Up or
 * cancel clears the latch and re-allows interception.
 */
package com.ixvonex.page.list_business_impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.DensityUtils

class PagerSwipeRefreshLayout(context: Context, attrs: AttributeSet) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * The slop is in pixels, so it can be compared directly with the integer pixel deltas computed
     * in ACTION_MOVE.
     */
    private val touchSlop = DensityUtils.dpToPx(context, 12f)

    private var downX = 0
    private var downY = 0
    private var isIntercepting = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isIntercepting = false
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val dx = Math.abs(moveX - downX)
                val dy = Math.abs(moveY - downY)
                // Consume small moves until the drag direction is clear
                if (dx < touchSlop && dy < touchSlop) {
                    // Returning here skips super.dispatchTouchEvent, so neither the refresh logic
                    // nor the children see these early moves.
                    return true
                }
                // For example dx=30 and dy=10 counts as horizontal, while a tie such as dx=dy=20
                // falls to the vertical branch.
                if (dx > dy) {
                    // Once a vertical drag has latched isIntercepting, later horizontal movement
                    // in the same gesture no longer releases the parent.
                    if (!isIntercepting) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    isIntercepting = true
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
