/*
 * Settings page for network debug options that turns the view model's dialog events into
 * AlertDialogs. A confirm state shows a prompt whose OK enables debug mode. An input state shows a
 * text field whose answer goes back through the state's onOk callback. Events are observed with
 * viewLifecycleOwner, so they are only handled while the page's view exists.
 */
package com.ixvonex.module.settings_impl.debug.network

import android.app.AlertDialog
import android.view.ViewGroup
import android.widget.EditText
import app.text.dpToPx
import event.EventObserver
import settings3.SettingsBasePage

class NetworkSettingsFragment : SettingsBasePage<NetworkSettingsViewModel>() {

    override fun createMainViewModel(): NetworkSettingsViewModel {
        return getCurrentPageViewModel(NetworkSettingsViewModel::class.java)
    }

    override fun onPageCreate() {
        super.onPageCreate()
        vm.getDialogEvents().observe(viewLifecycleOwner, EventObserver<NetworkSettingsViewModel.DialogState> { state ->
            if (state is NetworkSettingsViewModel.DialogState.DebugConfirmState) {
                AlertDialog.Builder(requireContext())
                    .setTitle("Open Debug Mode ?")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("OK", DebugModeListener)
                    .show()
            } else if (state is NetworkSettingsViewModel.DialogState.InputState) {
                val editText = EditText(requireContext()).apply {
                    // Width fills the dialog; height is fixed at 40 dp converted to pixels.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40f.dpToPx())
                    setText(state.defValue)
                }
                // Call always passes an empty string, which BaseUrlUpdater treats as a "featured"
                // request. Change passes the typed text, or an empty string when the text is null,
                // so clearing the field and pressing Change also triggers that request.
                AlertDialog.Builder(requireContext())
                    .setTitle(state.title)
                    .setView(editText)
                    .setNegativeButton("Cancel", null)
                    .setNeutralButton("Call") { _, _ ->
                        (state as NetworkSettingsViewModel.DialogState.InputState).onOk.invoke("")
                    }
                    .setPositiveButton("Change") { _, _ ->
                        (state as NetworkSettingsViewModel.DialogState.InputState).onOk.invoke(editText.text?.toString() ?: "")
                    }
                    .show()
            }
        })
    }

}
