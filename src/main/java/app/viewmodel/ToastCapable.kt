/*
 * Toast contract that takes a string resource or text and shows a long toast by default.
 */
package app.viewmodel

import androidx.annotation.StringRes

interface ToastCapable {
    fun toast(@StringRes resId: Int = 0, text: String = "", isLong: Boolean = true)
}
