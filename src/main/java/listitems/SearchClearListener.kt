/*
 * Clears the search field on click, and the bar's watcher then hides the clear button.
 */
package listitems

import android.view.View
import historybinding.SearchBarBinding

class SearchClearListener(private val binding: SearchBarBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.etSearch.setText("")
    }
}
