package library

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import java.io.File

/**
 * Whether a page opened over a tab page hides the page beneath: its own view, drawn alone into a
 * transparent bitmap, covers the middle of its bottom row (away from its texts). The window as
 * shown goes to target/<name>.png. Needs @GraphicsMode(NATIVE).
 */
fun drawsOpaque(page: View, name: String): Boolean {
    fun shot(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    File("target/$name.png").outputStream().use { shot(page.rootView).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Color.alpha(shot(page).getPixel(page.width / 2, page.height - 1)) == 255
}
