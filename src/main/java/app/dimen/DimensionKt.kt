/*
 * Converts dp values to pixels with the app's display metrics and returns a float, a truncated int
 * or a rounded int.
 */
package app.dimen

import android.util.TypedValue
import com.ixvonex.module.app_interface.AppInterfaceApp
import kotlin.math.roundToInt as mathRoundToInt

/**
 * Drops the fraction toward zero, so 2.75 gives 2, where roundToInt gives 3.
 */
fun Float.truncateToInt(): Int {
    return this.toInt()
}

fun Float.roundToInt(): Int {
    return this.mathRoundToInt()
}

fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        AppInterfaceApp.app.resources.displayMetrics
    )
}

fun dpToPxInt(dp: Float): Int {
    return dpToPx(dp).truncateToInt()
}

fun dpToPxRounded(dp: Float): Int {
    return dpToPx(dp).roundToInt()
}
