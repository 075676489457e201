/*
 * A search bar row that wires its input listeners on bind and removes them in onBinding. Searches
 * reach the caller through searchCall. The keyboard search action sends the trimmed text. The
 * search icon either clears the field and requests focus elsewhere, or, when a default text is
 * set, asks for an empty-keyword search. SearchTextWatcher shows the clear button only while the
 * field has text, and the keyboard is hidden on both attach and detach.
 */
package listitems

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.history4.HistoryIds
import app.history4.HistoryStyle
import app.recycler.ViewBindingAdapter
import app.util.KeyboardUtils
import historybinding.SearchBarBinding

class SearchBarItem(
    val defaultText: String,
    val searchCall: (query: String) -> Unit
) : ViewBindingAdapter<SearchBarBinding>() {
    override fun getLayoutId(): Int = HistoryIds.searchBar

    override fun createBinding(itemView: View): SearchBarBinding {
        return SearchBarBinding.bind(itemView)
    }

    /**
     * It is kept so onBinding can remove exactly the watcher that bindView added. It is null when
     * no bind is active.
     */
    private var textWatcher: SearchTextWatcher? = null

    override fun bindView(
        binding: SearchBarBinding,
        position: Int,
        payloads: List<Any>
    ) {
        binding.style = HistoryStyle.DEFAULT
        binding.ivSearch.setOnClickListener {
            val context = it.context
            KeyboardUtils.hideKeyboard(context, binding.etSearch)
            // With an empty default, clearing the field also hides the clear button through the
            // watcher, and focus is then requested on the row's parent.
            if (defaultText.isEmpty()) {
                binding.etSearch.setText("")
                (binding.root.parent as View).requestFocus()
            } else {
                // 有默认文本时以空关键字重新搜索
                searchCall("")
            }
        }
        binding.tvClear.setOnClickListener(SearchClearListener(binding))
        binding.etSearch.onFocusChangeListener = SearchFocusListener(binding)
        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                ) {
                    // Runs for an IME action with a null event, and only on key down for a key
                    // event. The empty check is on untrimmed text, so whitespace-only input
                    // sends "".
                    if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                        if (v.text.toString().isNotEmpty()) {
                            searchCall(
                                v.text.toString().trim()
                            )
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the text view's default
                // handling still runs.
                return false
            }
        })
        textWatcher = SearchTextWatcher(binding)
        binding.etSearch.addTextChangedListener(textWatcher)
        binding.defaultText = defaultText
    }

    override fun onViewAttachedToWindow(
        viewHolder: ViewBindingAdapter.ViewBindingHolder<SearchBarBinding>
    ) {
        super.onViewAttachedToWindow(viewHolder)
        val context = viewHolder.binding.etSearch.context
        // This is called on both attach and detach, so the keyboard hide runs whenever the bar
        // enters or leaves the window.
        KeyboardUtils.hideKeyboard(context, viewHolder.binding.etSearch)
    }

    override fun onViewDetachedFromWindow(
        viewHolder: ViewBindingAdapter.ViewBindingHolder<SearchBarBinding>
    ) {
        super.onViewDetachedFromWindow(viewHolder)
        val context = viewHolder.binding.etSearch.context
        KeyboardUtils.hideKeyboard(context, viewHolder.binding.etSearch)
    }

    /**
     * This clears every listener that bindView set. The watcher must be removed by reference, so
     * textWatcher is nulled only after the removal.
     */
    override fun onBinding(binding: SearchBarBinding) {
        binding.ivSearch.setOnClickListener(null)
        binding.tvClear.setOnClickListener(null)
        binding.etSearch.onFocusChangeListener = null
        binding.etSearch.setOnEditorActionListener(null)
        binding.etSearch.removeTextChangedListener(textWatcher)
        textWatcher = null
    }

    inner class SearchTextWatcher(private val binding: SearchBarBinding) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Visibility follows the untrimmed text: "" gives GONE, while " " gives VISIBLE.
            binding.tvClear.visibility = if (s?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
