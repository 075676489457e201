/*
 * Lets the user slide the first child to the right to unlock. A touch-down starts a drag, and each
 * move shifts the child's left edge by the finger's horizontal distance. On release, the child
 * animates back to zero or out to the screen width, depending on which half it stopped in. Every
 * down, move and up is also reported to the OnLockListener, and onUnlock fires when the offset
 * reaches the screen width.
 */
package com.ixvonex.module.play_background_impl.lock_screen.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.util.DensityUtils

class LockScreenFramelayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    /**
     * Taken from the screen width, not the view's own width.
     */
    private var width = 0
    private var halfWidth = 0
    private var downX = 0f
    private var offsetX = 0f
    private var dragging = false
    private var lockListener: OnLockListener? = null

    interface OnLockListener {
        fun onUnlock()
        fun onTouchAction(isActionUp: Boolean)
    }

    init {
        initDimensions(context)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // Touches anywhere in the layout are reported here, including those on children, so
            // any touch resets the listener's dim timer.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> lockListener?.onTouchAction(false)
            MotionEvent.ACTION_UP -> lockListener?.onTouchAction(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event!!.x
                dragging = true
                // Returning true claims the gesture, so later moves and the release reach this
                // method.
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) return true
                animateToEdge()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return true
                dragTo(event!!.x)
                checkUnlock()
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnLockListener(onLockListener: OnLockListener) {
        lockListener = onLockListener
    }

    private fun checkUnlock() {
        if (offsetX >= width) {
            // Clearing dragging makes the rest of this gesture ignored, so onUnlock fires once per
            // drag.
            dragging = false
            lockListener?.onUnlock()
        }
    }

    private fun initDimensions(context: Context) {
        width = DensityUtils.getScreenWidth(context)
        halfWidth = width / 2
    }

    private fun dragTo(x: Float) {
        if (childCount < 1) return
        // Leftward drags are clamped to 0, and only the left edge moves.
        offsetX = x - downX
        if (offsetX < 0) {
            offsetX = 0f
        }
        val v = getChildAt(0)
        v.layout(
            offsetX.toInt(), v.top, v.right, v.bottom
        )
    }

    private fun animateToEdge() {
        if (childCount < 1) return
        val v = getChildAt(0)
        val animator = ValueAnimator.ofFloat(
            offsetX, if (offsetX < halfWidth) 0f else width.toFloat()
        )
            .setDuration(300)
        animator.addUpdateListener {
            offsetX = it.animatedValue as Float
            v.layout(
                offsetX.toInt(), v.top, v.right, v.bottom
            )
            checkUnlock()
        }
        animator.start()
    }
}
