package app.util

import android.text.BidiFormatter
import android.text.TextUtils
import android.view.View
import java.util.Locale

/** Layout direction of a language tag (as the locale settings store it). */
object LayoutDirectionUtils {
    /** True for right-to-left languages (Arabic, Hebrew, Persian, Urdu ...). */
    fun isRtl(language: String?): Boolean {
        if (language.isNullOrEmpty()) return false
        return TextUtils.getLayoutDirectionFromLocale(Locale.forLanguageTag(language)) == View.LAYOUT_DIRECTION_RTL
    }

    /** Wraps text so it reads in its own direction inside a row of the other direction. */
    fun format(text: String): String = BidiFormatter.getInstance().unicodeWrap(text)
}
