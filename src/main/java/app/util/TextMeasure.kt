package app.util

import android.graphics.Paint

/** Width in pixels of this text drawn on one line at the given text size. */
fun String.measureSingeWith(textSize: Float): Float = Paint().also { it.textSize = textSize }.measureText(this)
