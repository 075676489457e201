/*
 * Shows the dialogs requested by AppInfoSettingsViewModel: it observes dialogEvent for the view's
 * lifetime and reacts to each wrapped DialogState through EventObserver. An InputDialog becomes an
 * editable prompt prefilled with its default value, whose buttons pass text back to the state's
 * onOk callback. DebugModeConfirm becomes a confirmation whose OK turns on
 * DebugConfig.pageEnabled. Values reach the view model only through those callbacks and that flag.
 */
package com.ixvonex.module.settings_impl.debug.info

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.ixvonex.base_impl.init.BaseApp
import app.debug2.DebugConfig
import event.EventObserver
import settings3.ItemLayout
import settings3.SettingsBasePage
import settings3.ViewIds

    class AppInfoSettingsFragment : SettingsBasePage<AppInfoSettingsViewModel>() {

        override fun createMainViewModel() = getCurrentPageViewModel(AppInfoSettingsViewModel::class.java)

        override fun onPageCreate() {
            super.onPageCreate()
            // Observing with viewLifecycleOwner ties the subscription to the fragment's view
            // rather than the fragment itself.
            vm.dialogEvent.observe(viewLifecycleOwner, EventObserver {
                when (it) {
                    is AppInfoSettingsViewModel.DialogState.InputDialog -> {
                        val inputView =
                            View.inflate(BaseApp.app, ItemLayout.inputDialog, null).apply {
                                // The safe call skips prefilling when the layout has no inputEdit
                                // view.
                                findViewById<EditText>(ViewIds.inputEdit)?.run {
                                    setText(it.defValue)
                                }
                            }
                        AlertDialog.Builder(requireContext())
                            .setTitle(it.title)
                            .setView(inputView)
                            .setNegativeButton("Cancel", null)
                            .setNeutralButton("Call") {_,_ ->
                                it.onOk("")
                            }
                            .setPositiveButton("Change") { _, _ ->
                                inputView.findViewById<EditText>(ViewIds.inputEdit)?.run {
                                    it.onOk(text?.toString() ?: "")
                                }
                            }
                            .show()
                    }

                    is AppInfoSettingsViewModel.DialogState.DebugModeConfirm -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle("Open Debug Mode ?")
                            .setNegativeButton("Cancel", null)
                            .setPositiveButton("OK", EnableDebugClickListener)
                            .show()

                    }
                }
            })
        }

        /**
         * OK only sets the flag. The user must click the item again to get its input dialog,
         * because ensureDebugMode returned false for the first click.
         */
        private object EnableDebugClickListener : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                DebugConfig.pageEnabled.set(true)
            }
        }
    }
