/*
 * Reads RTL from the hosting Activity's decor view; false when none is found.
 */
package app.ext

import android.view.View

fun View.isRTL(): Boolean =
    this.context.getActivity()?.window?.decorView?.layoutDirection == View.LAYOUT_DIRECTION_RTL
