package com.ixvonex.modulle.floating_ball_impl

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.floatingball.FloatingBallCache
import app.floatingball2.MainTab

/**
 * Written for the build: the floating ball's frame. The user drags it inside its host; where it is
 * dropped is saved per ball and tab (FloatingBallCache), where the controller places it next time.
 * A touch that does not move stays a click for the ball inside.
 */
@SuppressLint("ViewConstructor")
class FloatingBallLayout(context: Context, private val ballId: Long, private val tab: MainTab) : FrameLayout(context) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.rawX; downY = ev.rawY; dragging = false }
            MotionEvent.ACTION_MOVE -> dragging = dragging ||
                Math.abs(ev.rawX - downX) > touchSlop || Math.abs(ev.rawY - downY) > touchSlop
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val host = parent as? View ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val x = (left + ev.rawX - downX).toInt().coerceIn(0, host.width - width)
                val y = (top + ev.rawY - downY).toInt().coerceIn(0, host.height - height)
                downX = ev.rawX; downY = ev.rawY
                layoutParams = (layoutParams as LayoutParams).apply {
                    gravity = Gravity.LEFT or Gravity.TOP
                    setMargins(x, y, 0, 0)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) FloatingBallCache.saveSlidingPosition(ballId, tab, left to top)
                dragging = false
            }
        }
        return true
    }
}
