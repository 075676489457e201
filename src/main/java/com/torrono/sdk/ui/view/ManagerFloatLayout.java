/*
 * Provides a floating badge with a number label that the user can drag around inside its parent;
 * on release it snaps to the nearer left or right edge. onInterceptTouchEvent records the
 * touch-down point, reads the parent's size on the first touch, and takes the gesture from child
 * views once it moves past the touch slop. onTouchEvent then moves the view within the parent's
 * bounds and decides on release whether the press still reaches the normal click handling.
 */
package com.torrono.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.sdk.AdSdkLayoutIds;
import app.sdk.ViewIds;

public class ManagerFloatLayout extends FrameLayout {
    /**
     * Touch-down point in this view's own coordinates, used as the offset that keeps the finger at
     * the same spot while dragging.
     */
    public float touchDownX = 0.0f;
    public float touchDownY = 0;
    public TextView number;
    public long downTime;
    public int top = 0;
    /**
     * The parent's measured width and height, which serve as the drag bounds.
     */
    public int w = 0;
    public int h = 0;
    public int touchSlop = 0;
    public boolean parentMeasured = false;

    public float lastX = 0.0f;
    public float lastY = 0.0f;
    public float mMaxX = 0.0f;
    public float mMaxY = 0.0f;

    public ManagerFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // Touch slop scaled for screen density, in pixels.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        FrameLayout.inflate(getContext(), AdSdkLayoutIds.floatLayout, this);
        number = findViewById(ViewIds.numText);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean res = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();

                // Parent bounds are read once, on the first touch
                if (!parentMeasured) {
                    ViewGroup mViewGroup = (ViewGroup) getParent();
                    h = mViewGroup.getMeasuredHeight();
                    w = mViewGroup.getMeasuredWidth();

                    top = mViewGroup.getTop();
                    parentMeasured = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Take over the gesture once it moved past the touch slop
                float dx = event.getX() - touchDownX;
                float dy = event.getY() - touchDownY;
                // For example, with a slop of 8 px, a move of 10 px in x takes over the gesture,
                // so later events go to onTouchEvent.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    res = true;
                }
            default:
                break;
        }
        return res;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // The original touch point in parent coordinates. If it lies outside the parent's
                // bounds, this move event is ignored.
                float downX = getX() + touchDownX;
                float downY = getY() + touchDownY;
                if (downX < 0 || downY < 0 || downX > w || downY > h) {
                    break;
                }
                // Event coordinates are relative to this view, which moves along with the finger,
                // so subtracting the fixed down point gives the step since the last move.
                float dx = event.getX() - touchDownX;
                float dy = event.getY() - touchDownY;
                float x = getX() + dx;
                float y = getY() + dy;
                // Keeps the whole view inside the parent. A parent width of 1080 and a view width
                // of 200 allow x from 0 to 880.
                mMaxX = w - getWidth();
                mMaxY = h - getHeight();
                if (x < 0) {
                    x = 0;
                } else if (x > mMaxX) {
                    x = mMaxX;
                }

                if (y < 0) {
                    y = 0;
                } else if (y > mMaxY) {
                    y = mMaxY;
                }
                setX(x);
                setY(y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Snap to the nearer horizontal edge
                mMaxX = w - getWidth();
                // With mMaxX at 880, x of 440 snaps to 0 and x of 441 snaps to 880.
                if (getX() <= mMaxX / 2) {
                    setX(0);
                } else setX(mMaxX);
                // A long press is not passed on as a click
                if (System.currentTimeMillis() - downTime > 500) {
                    // Returning here skips super.onTouchEvent, which is where a tap would become a
                    // click.
                    return true;
                }
            default:
                break;
        }
        // Every other event reaches FrameLayout's own handling, so short taps still fire the click
        // listener. Returning true keeps the rest of the gesture coming to this view.
        super.onTouchEvent(event);
        return true;
    }

    public void setNum(String num) {
        number.setText(num);
    }
}
