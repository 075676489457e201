/*
 * Draws an image span vertically centred within its line, and sizes the line from the drawable's
 * height and a quarter of the paint's font height. The width it reports is the drawable's right
 * bound.
 */
package app.dornetor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // Centres the drawable in the spare height between top and bottom. For top 0, bottom 60
        // and a drawable 40 pixels tall, transY is 10.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(
            Paint paint, CharSequence text,
            int start, int end, Paint.FontMetricsInt fm) {

        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            // center the drawable around a quarter of the paint's font height
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            // With a 60-pixel drawable and a 40-pixel font, top is 20 and bottom is 40, so ascent
            // and top become -40 and descent and bottom become 20.
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
