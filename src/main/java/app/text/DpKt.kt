package app.text

import app.util.DensityUtils
import com.ixvonex.base_impl.init.BaseApp

/**
 * Converts through the application context, so the app-wide density applies.
 */
fun Float.dpToPx(): Int {
    return DensityUtils.dpToPx(BaseApp.app, this)
}

/**
 * Int is widened to Float so both overloads share one conversion.
 */
fun Int.dpToPx(): Int {
    return this.toFloat().dpToPx()
}

/** Whole dp to whole px, as [dpToPx]. */
fun Int.intDpToPx(): Int = dpToPx()

@JvmName("intDpToPxOf")
fun intDpToPx(dp: Int): Int = dp.dpToPx()
