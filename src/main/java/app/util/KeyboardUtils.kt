package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object KeyboardUtils {

    /**
     * @param view 需要弹出键盘的 view
     */
    fun showKeyboard(cxt: Context, view: View?) {
        if (view == null) {
            return
        }
        // A null view or a missing InputMethodManager makes these calls silent no-ops.
        val imm = cxt.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, 0)
    }


    /**
     * @param view 需要收起键盘的 view
     */
    fun hideKeyboard(cxt: Context, view: View?) {
        if (view == null) {
            return
        }
        val imm = cxt.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // A view not attached to a window has no token to hide the keyboard from.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Whether the soft keyboard is shown over the activity's window (its IME insets are visible). */
    fun isKeyboardShowing(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

}
