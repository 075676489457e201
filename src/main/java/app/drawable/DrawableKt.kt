package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Returns a [Bitmap] with the specified [width], [height], and [config]
 * holding the content of this [Drawable]. A [BitmapDrawable] whose bitmap
 * already matches [config] hands back that bitmap, scaled when the requested
 * size differs from its intrinsic size.
 *
 * @param width width in pixels of the bitmap to create
 * @param height height in pixels of the bitmap to create
 * @param config bitmap config to create when needed
 * @return The bitmap with content from the original [Drawable].
 */
fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    // A BitmapDrawable's own bitmap is reused only when config is null (any config accepted) or
    // matches; otherwise it is redrawn below.
    if (this is BitmapDrawable) {
        if (config == null || bitmap.config == config) {
            // Reuse the drawable's own bitmap when the intrinsic size is requested.
            val bitmap = this.bitmap
            // At intrinsic size the drawable's own bitmap instance is returned, so the caller
            // shares it with the drawable; any other size returns a new scaled bitmap.
            return if (width == intrinsicWidth && height == intrinsicHeight) {
                bitmap
            } else {
                Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
        }
    }

    // Draw into a new bitmap, then restore the drawable's original bounds.
    val oldBounds = bounds
    // bounds may return the drawable's own Rect, which setBounds below would overwrite, so the
    // four edges are saved as plain ints first.
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom
    // width and height must be positive. A drawable without an intrinsic size reports -1, so the
    // defaults make createBitmap throw for it.
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    // Restoring the bounds leaves the drawable drawing where it did before this call.
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
