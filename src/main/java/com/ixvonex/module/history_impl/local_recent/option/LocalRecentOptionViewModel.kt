/*
 * Backs the option menu for local history: onCreate builds the option list, and a tap on any item
 * first closes the menu through clearState, then acts on the item's type. The Clear option opens
 * the separate clear-confirmation dialog. The Outlined option toggles whether local history is
 * recorded, showing a toast and reporting the change. The list is built once, so the switch label
 * reflects the setting at creation time.
 */
package com.ixvonex.module.history_impl.local_recent.option

import android.view.View
import app.flexbox.SelectableItemEvent
import history.HistoryOptionBean
import app.history4.SubtitleTrack
import app.localrecent.ClearLocalRecentDialog
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.history_impl.local_recent.LocalRecentManager
import history.LocalHistoryEventReporter
import lifecycle.ObservableField
import app.localhistory.LocalHistoryPrefs

class LocalRecentOptionViewModel : PageViewModel(), SelectableItemEvent<HistoryOptionBean>,
    OverlayStateSource {
    val clearState: ObservableField<Boolean> = ObservableField()
    val dismissState: ObservableField<Boolean> = ObservableField()

    override fun observeDismiss() = clearState
    override fun observeCancel() = dismissState

    val items = ObservableField<List<HistoryOptionBean>>()

    private val selectedItems = ObservableField<Set<HistoryOptionBean>>()

    override fun onItemViewClick(view: View, item: HistoryOptionBean) {
        // Closing is signalled on every tap, including types that do nothing.
        clearState.setValue(true)
        when (item?.type) {
            HistoryOptionBean.OptionType.Clear -> {
                ClearLocalRecentDialog().dispatchShow()
            }
            HistoryOptionBean.OptionType.Outlined -> {
                LocalHistoryPrefs.run {
                    // The toast and the report describe the new state, so if recording is
                    // currently on, it is being turned off.
                    if (getRecordHistorySwitch()) {
                        toast(SubtitleTrack.turnOffToast)
                        LocalHistoryEventReporter.reportTurnOff()
                    } else {
                        toast(SubtitleTrack.turnOnToast)
                        LocalHistoryEventReporter.reportTurnOn()
                    }
                    // The switch is read again rather than cached; with no write in between it
                    // still holds the value tested above, so it is inverted exactly once.
                    setRecordHistorySwitch(!getRecordHistorySwitch())
                }
            }
            else -> Unit
        }
    }

    override fun onCreate() {
        super.onCreate()

        items.setValue(
            LocalHistoryPrefs.run {
                val turnButtonText = if (getRecordHistorySwitch()) {
                    SubtitleTrack.turnOffText
                } else {
                    SubtitleTrack.turnOnText
                }
                mutableListOf<HistoryOptionBean>().also {
                    val allLocalHistory = LocalRecentManager.getInstance().getAllLocalHistory()
                    // Clear is offered only when stored history exists; with none, the list holds
                    // just the switch item.
                    if (allLocalHistory.isNotEmpty()) {
                        it.add(
                            HistoryOptionBean(
                                text = SubtitleTrack.clearText,
                                type = HistoryOptionBean.OptionType.Clear
                            )
                        )
                    }
                    it.add(
                        HistoryOptionBean(
                            text = turnButtonText,
                            type = HistoryOptionBean.OptionType.Outlined
                        )
                    )
                }
            }
        )
    }
}
