package com.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the rows of {@link #setData} are drawn one above another with the
 * selected row in the middle (in the second text colour) and its neighbours above and below (in the
 * normal colour). Dragging moves the selection by whole rows; a cyclic wheel wraps around at both
 * ends. {@link #getSelected} is -1 while the wheel has no rows.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cyclic;
    private int selected = -1;
    private int normalColor = Color.GRAY;
    private int secondTextColor = Color.BLACK;
    private float rowHeight;
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        rowHeight = paint.getTextSize() * 2;
    }

    public void setData(List<String> rows) {
        data.clear();
        if (rows != null) data.addAll(rows);
        selected = data.isEmpty() ? -1 : 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setSecondTextColor(int color) {
        secondTextColor = color;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    /** The row [offset] rows away from the selected one, or -1 past the ends of a non-cyclic wheel. */
    private int rowAt(int offset) {
        int index = selected + offset;
        if (cyclic) return Math.floorMod(index, data.size());
        return index >= 0 && index < data.size() ? index : -1;
    }

    /** Moves the selection by [rows], wrapping on a cyclic wheel and stopping at the ends otherwise. */
    private void move(int rows) {
        if (data.isEmpty() || rows == 0) return;
        int index = selected + rows;
        selected = cyclic ? Math.floorMod(index, data.size()) : Math.max(0, Math.min(data.size() - 1, index));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = rowAt(offset);
            if (index < 0) continue;
            paint.setColor(offset == 0 ? secondTextColor : normalColor);
            canvas.drawText(data.get(index), getWidth() / 2f, centerY + offset * rowHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                int rows = (int) (dragged / rowHeight);
                if (rows != 0) {
                    move(rows);
                    dragged -= rows * rowHeight;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
