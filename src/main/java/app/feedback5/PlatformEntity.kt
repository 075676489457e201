/*
 * Immutable row of an icon, a label and an untyped extra value.
 */
package app.feedback5

import android.graphics.drawable.Drawable

data class PlatformEntity(val icon: Drawable, val label: CharSequence, val other: Any?)
