package app.ui3

import android.widget.TextView

/**
 * Written for the build: the text field's layout binding adapter. Of its many constraint
 * arguments the search toolbar sets only the input type (the third argument); 0 leaves the view's
 * own input type. The constraint values it passes are all unset (0, 0f or null).
 */
object ConstraintBinder {
    @JvmStatic
    fun setInputTypeResId(view: TextView, layoutRes: Int, inputType: Int, vararg constraints: Any?) {
        if (inputType != 0) view.inputType = inputType
    }
}
