@file:JvmName("EditTextKt")

package app.ui3

import android.widget.EditText
import app.util.KeyboardUtils

/**
 * Written for the build: the search input's binding adapters. The page's resumed flag brings the
 * keyboard up for a focused input (true) or puts it away (false); only the editing flag
 * (loadingVisible) moves the focus: onto the input (true), or away once a search runs (false), so
 * a page opened with a word stays on its results. A null flag changes nothing.
 */
fun EditText.setVisibilityFlag(visible: Boolean?) {
    when (visible) {
        // after the pass, once the editing flag has set the focus
        true -> post { if (hasFocus()) KeyboardUtils.showKeyboard(context, this) }
        false -> KeyboardUtils.hideKeyboard(context, this)
        null -> {}
    }
}

fun EditText.setLoadingVisible(editing: Boolean?) {
    when (editing) {
        true -> requestFocus()
        false -> {
            clearFocus()
            KeyboardUtils.hideKeyboard(context, this)
        }
        null -> {}
    }
}
