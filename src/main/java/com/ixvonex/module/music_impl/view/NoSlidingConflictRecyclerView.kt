/*
 * A RecyclerView that decides, on each touch event, whether its ancestors may take the gesture. On
 * down it records the position and blocks interception by every ancestor. On each move it keeps
 * that block only while it can still scroll in the dominant direction of travel. Any other action
 * releases the block. The stored position is updated only on down, so each move is measured from
 * where the touch began.
 */
package com.ixvonex.module.music_impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

public class NoSlidingConflictRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    private var lastTouchX = 0
    private var lastTouchY = 0

    /**
     * Walks every ancestor up to the root, not just the direct parent.
     */
    private fun setParentInterceptDisallowed(isAllow: Boolean) {
        var nullableParent: ViewParent? = parent
        while (nullableParent != null) {
            nullableParent.requestDisallowInterceptTouchEvent(isAllow)
            nullableParent = nullableParent.parent
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x.toInt()
                lastTouchY = ev.y.toInt()
                setParentInterceptDisallowed(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val nowTouchX = ev.x.toInt()
                val nowTouchY = ev.y.toInt()
                val dx = abs(lastTouchX - nowTouchX)
                val dy = abs(lastTouchY - nowTouchY)

                setParentInterceptDisallowed(if (dx > dy) {
                    // Example: a down at x=100 and a move to x=60 give 40 > 0, so direction 1 is
                    // checked; when dx equals dy the vertical branch is taken.
                    val direction = if (lastTouchX - nowTouchX <= 0) -1 else 1
                    canScrollHorizontally(direction)
                } else {
                    val direction = if (lastTouchY - nowTouchY <= 0) -1 else 1
                    canScrollVertically(direction)
                })
            }
            else -> setParentInterceptDisallowed(false)
        }
        // The event is always passed on to normal dispatch whatever the interception decision.
        return super.dispatchTouchEvent(ev)
    }
}
