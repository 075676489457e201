package com.ixvonex.module.history_impl.local_recent.option

import android.view.View
import app.flexbox.SelectableItemEvent
import app.history4.HistoryOption2
import app.history4.SubtitleTrack
import app.localrecent.ClearLocalRecentDialog
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.history_impl.local_recent.LocalRecentManager
import history.LocalHistoryEventReporter
import androidx.lifecycle.MutableLiveData as w_2
import app.localhistory.LocalHistoryPrefs

class LocalRecentOptionViewModel : PageViewModel(), SelectableItemEvent<HistoryOption2>,
    OverlayStateSource {
    override val clearState: w_2<Boolean> = w_2()
    override val dismissState: w_2<Boolean> = w_2()

    override val items = w_2<List<HistoryOption2>>()

    private val selectedItems = w_2<Set<HistoryOption2>>()

    override fun bindItemView(view: View, item: HistoryOption2?) {
        // Clear state is set for every tapped item, including a null item or an unhandled type,
        // before the option is acted on.
        clearState.p(true)
        when (item?.type) {
            HistoryOption2.OptionType.Clear -> {
                ClearLocalRecentDialog().show()
            }
            HistoryOption2.OptionType.Outlined -> {
                LocalHistoryPrefs.run {
                    // Toast and report read the switch before it flips, so when recording was on
                    // the user is told it is turning off.
                    if (isRecordLocalHistorySwitch()) {
                        toastWithDefaults(SubtitleTrack.turnOffToast)
                        LocalHistoryEventReporter.instance.reportTurnOff()
                    } else {
                        toastWithDefaults(SubtitleTrack.turnOnToast)
                        LocalHistoryEventReporter.instance.reportTurnOn()
                    }
                    setRecordLocalHistorySwitch(!isRecordLocalHistorySwitch())
                }
            }
            else -> Unit
        }
    }

    override fun onCreate() {
        super.onCreate()

        items.p(
            LocalHistoryPrefs.run {
                // The label names what a tap will do, so it is the opposite of the current switch
                // value.
                val turnButtonText = if (isRecordLocalHistorySwitch()) {
                    SubtitleTrack.turnOffText
                } else {
                    SubtitleTrack.turnOnText
                }
                mutableListOf<HistoryOption2>().also {
                    val allLocalHistory = LocalRecentManager.getInstance().getAllLocalHistory()
                    // Clear is offered only when stored local history exists; the on/off option is
                    // always present and always last.
                    if (allLocalHistory.isNotEmpty()) {
                        it.add(
                            HistoryOption2(
                                text = SubtitleTrack.clearText,
                                type = HistoryOption2.OptionType.Clear
                            )
                        )
                    }
                    it.add(
                        HistoryOption2(
                            text = turnButtonText,
                            type = HistoryOption2.OptionType.Outlined
                        )
                    )
                }
            }
        )
    }
}
