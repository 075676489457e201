/*
 * Sets an EditText's text and moves the cursor to its end; a null string changes nothing.
 */
package app.ui.text

import android.widget.EditText

object EditTextHelper {
    @JvmStatic
    fun setTextAndMoveCursor(editText: EditText, searchWithContent: String?) {
        searchWithContent ?: return
        editText.setText(searchWithContent)
        editText.setSelection(searchWithContent.length)
    }

}
