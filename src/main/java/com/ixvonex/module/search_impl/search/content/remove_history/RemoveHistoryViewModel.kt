/*
 * Backs the dialog that confirms removing one search history entry. The entry comes from the page
 * bundle and the message embeds it. Confirming sets the dismiss flag and hands the entry to the
 * parent SearchContentViewModel, while cancelling only sets the cancel flag. These two flags are
 * what OverlayStateSource exposes.
 */
package com.ixvonex.module.search_impl.search.content.remove_history

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.search_impl.R
import com.ixvonex.module.search_impl.search.content.SearchContentViewModel
import app.ui.overlay.OverlayStateSource
import search.SearchDefaults
import app.text.getFormattedStringNoContext
import lifecycle.ObservableField

class RemoveHistoryViewModel : PageViewModel(), OverlayStateSource {

    companion object {
    }

    val observeDismiss = ObservableField(false)
    val observeCancel = ObservableField(false)

    override fun observeDismiss() = observeDismiss
    override fun observeCancel() = observeCancel

    val historyLimit = SearchDefaults.HISTORY_LIMIT

    val searchContentViewModel by lazy {
        getParentPageViewModel(SearchContentViewModel::class.java)
    }

    fun onCancelClick(view: View) {
        observeCancel.value = true
    }

    /**
     * 删除指定的历史记录
     */
    fun onConfirmClick(view: View) {
        // Confirm sets observeDismiss, while cancel sets observeCancel; both start
        // false.
        observeDismiss.value = true
        searchContentViewModel.removeHistory(search)
    }

    val search: String by lazy {
        // The bundle must hold a "#SearchKey" string, or the first access throws, and onCreate
        // already makes that access.
        bundle.value?.getString("#SearchKey")!!
    }

    val message = MutableLiveData<String>()

    override fun onCreate() {
        // 要删除的历史记录
        message.value = getFormattedStringNoContext(R.string.remove_dialog_message, "$search\n\n")
    }

}
