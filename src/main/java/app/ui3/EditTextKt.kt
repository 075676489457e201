@file:JvmName("EditTextKt")

package app.ui3

import android.widget.EditText
import app.util.KeyboardUtils

/**
 * Written for the build: the search input's binding adapters. The page's resumed flag brings the
 * keyboard up (true) or puts it away (false); the editing flag (loadingVisible) focuses the input
 * (true) or takes the focus away once a search runs (false). A null flag changes nothing.
 */
fun EditText.setVisibilityFlag(visible: Boolean?) {
    when (visible) {
        true -> {
            requestFocus()
            KeyboardUtils.showKeyboard(context, this)
        }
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
