/*
 * Copies the search field's focus state into the binding's focused value on every focus change.
 */
package listitems

import android.view.View
import historybinding.SearchBarBinding

class SearchFocusListener(private val binding: SearchBarBinding) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.focused = hasFocus
    }
}
