/*
 * Crops a bitmap to a square whose side is its shorter edge and clips it to a circle. A circular
 * mask is drawn first, then the bitmap is drawn over it with SRC_IN, so only pixels inside the
 * circle remain and the corners stay transparent.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

object RoundBitmapHelper {

    fun Bitmap.toRound(): Bitmap {
        val width = this.width
        val oldHeight = this.height
        val height: Int
        val top: Int
        val radius: Float
        val left: Int
        val right: Int
        // For 200x100 the radius is 50 and the source is (50,0,150,100), the centered square. For
        // a tall 100x200 the source is (0,0,100,100), the top square.
        if (width > oldHeight) {
            radius = oldHeight / 2f
            left = (width - oldHeight) / 2
            right = width - left
            height = oldHeight
            top = 0
        } else {
            right = width
            radius = width / 2f
            top = 0
            height = width
            left = 0
        }
        // 输出为以宽高较小值为边长的正方形
        val output = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val color = "#ff424242"
        val colorValue = Color.parseColor(color)

        val paint = Paint()
        val src = Rect(left, top, right, height)
        // Source and destination are the same size, so the bitmap is not scaled.
        val dst = Rect(0, 0, height, height)
        val rectF = RectF(dst)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = colorValue

        canvas.drawRoundRect(rectF, radius, radius, paint)
        // SRC_IN keeps the bitmap's pixels only where the mask was drawn, replacing the mask's
        // color.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(this, src, dst, paint)

        return output
    }
}
