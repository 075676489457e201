/*
 * Hosts the history settings page and turns the view model's two clear-history flags into
 * confirmation dialogs. Confirming the watch dialog calls vm.clearWatchHistory. Confirming the
 * search dialog records the tracker event, clears all stored search entries and shows a toast, and
 * all of this runs in the fragment.
 */
package com.ixvonex.module.settings_impl.history

import app.ext.toast
import app.settings.HistorySettings as HistorySettingsTracker
import androidx.appcompat.app.AlertDialog
import com.ixvonex.module.search_interface.ISearchHistoryManager
import settings3.ItemIds
import settings3.SettingsBasePage

class HistorySettingsFragment : SettingsBasePage<HistorySettingsViewModel>() {
    override fun createMainViewModel() =
        getActivityViewModel(HistorySettingsViewModel::class.java)

    private fun showWatchHistoryDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(ItemIds.clearWatchHistoryDialogTitle)
            .setNegativeButton(ItemIds.cancel, ResetDialogDismissListener)
            .setPositiveButton(ItemIds.confirm) { _, _ -> vm.clearWatchHistory() }
            .create()
            .show()
    }

    private fun showSearchHistoryDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(ItemIds.clearSearchHistoryDialogTitle)
            .setNegativeButton(ItemIds.cancel, ClearDialogDismissListener)
            .setPositiveButton(ItemIds.confirm) { _, _ ->
                HistorySettingsTracker.clearSearchHistory()
                ISearchHistoryManager.getHistoryManager().clearAll()
                toast(ItemIds.searchHistoryClearedMessage)
            }
            .create()
            .show()
    }

    override fun onPageCreate() {
        super.onPageCreate()

        // init runs before the observers are registered. For logged-in users it may start a
        // coroutine that syncs the watch-history switch.
        vm.init()

        // Each flag is reset to false right after its dialog is shown, so one click produces one
        // dialog.
        vm.clearHistoryEvent.observe(viewLifecycleOwner) {
            if (it) {
                showSearchHistoryDialog()
                vm.clearHistoryEvent.value = false
            }
        }

        vm.clearWatchEvent.observe(viewLifecycleOwner) {
            if (it) {
                showWatchHistoryDialog()
                vm.clearWatchEvent.value = false
            }
        }
    }
}
