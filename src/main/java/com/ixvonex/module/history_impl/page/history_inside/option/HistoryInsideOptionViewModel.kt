/*
 * Builds the two option chips for the inside history page and handles taps on them. refreshActions
 * fills actionsLiveData from currentActionItem, whose type picks the label of the toggle chip.
 * onItemViewClick either raises clearEvent or asks historyRepository to switch the option in a
 * main-thread coroutine. A non-null result is written to both currentActionItem and the parent
 * list view model. progressVisible and toastVisible serve as the overlay's dismiss and cancel
 * observables, and taps do nothing until both action items are set.
 */
package com.ixvonex.module.history_impl.page.history_inside.option

import android.view.View
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.history_impl.page.history_inside.list.HistoryInsideListViewModel
import config.StartupSettings
import app.flexbox.SelectableItemEvent
import history.option.HistoryActions
import history.option.HistoryOptionTracker
import historyui.HistoryIcons
import history.HistoryOptionBean
import historyui.HistoryTitles
import itemview.ItemViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import app.ui.overlay.OverlayStateSource

class HistoryInsideOptionViewModel : PageViewModel(),
    SelectableItemEvent<HistoryOptionBean>,
    ItemViewEvent,
    OverlayStateSource {

    //获取历史记录页的ListViewModel
    private val listViewModel by lazy {
        // Looked up lazily on first access, which in this class happens only after a successful
        // toggle.
        getParentPageViewModel(HistoryInsideListViewModel::class.java, null)
    }


    override val iconRes: Int = HistoryIcons.optionIcon

    override var title: Int = HistoryTitles.optionTitle

    //当前开启的历史记录策略
    var actionItem: IBusinessActionItem? = null

    //用于请求[actionItem]是否更新
    var currentActionItem: IBusinessActionItem? = null

    //历史记录选项数据
    override val actionsLiveData = ObservableField<List<HistoryOptionBean>>()

    //存储对应[actionsLiveData]中对应flexBox位置的选项选择状态
    val selectedActions = ObservableField<MutableSet<HistoryOptionBean>>()

    //监听Clear ALL FlexBoxItem是否被点击
    val clearEvent = ObservableField<Unit>()

    //用于和页面展示状态绑定，根据是否发送请求请求覆盖页面全局
    val progressVisible = ObservableField<Boolean>()

    //用于和页面展示状态绑定，在页面全局浮现toast
    val toastVisible = ObservableField<Boolean>()

    //历史记录仓库类
    val historyRepository = HistoryActions()

    /**
     * Rebuilds the whole list on each call, with Clear always first and the toggle second. For
     * example, type "PAUSE_OUTLINED" gives the pauseHistory label, while a null item or any other
     * type gives turnOnHistory.
     */
    fun refreshActions() {

        val outlinedTitle = if ("PAUSE_OUTLINED" == currentActionItem?.type)
            HistoryTitles.pauseHistory else HistoryTitles.turnOnHistory

        actionsLiveData.value = mutableListOf(
            HistoryOptionBean(
                HistoryTitles.clearAll,
                HistoryOptionBean.OptionType.Clear
            ),
            HistoryOptionBean(
                outlinedTitle,
                HistoryOptionBean.OptionType.Outlined
            )
        )
    }

    /**
     * Returns the same field as progressVisible, so setting the dismiss value in onItemViewClick
     * sets progressVisible.
     */
    override fun observeDismiss() = progressVisible

    override fun observeCancel() = toastVisible

    override fun onItemViewClick(view: View, item: HistoryOptionBean) {

        // Set before the null check, so it fires even when the tap is then ignored.
        observeDismiss().value = true
        if (actionItem == null || currentActionItem == null) {

            return
        }

        when (item?.type) {

            HistoryOptionBean.OptionType.Clear -> {

                HistoryOptionTracker.sendAction("clear_history")
                // Only raises an event; the clearing itself is left to whatever observes
                // clearEvent.
                clearEvent.value = Unit
            }

            HistoryOptionBean.OptionType.Outlined -> {

                if ("PAUSE_OUTLINED" == currentActionItem!!.type) {

                    HistoryOptionTracker.sendAction("stop_history")
                } else {

                    HistoryOptionTracker.sendAction("begin_history")
                }

                // GlobalScope is not cancelled with this view model, so the switch and its
                // follow-up can still run after the page is gone.
                GlobalScope.launch(Dispatchers.Main) {

                    val result = historyRepository.switchOption(currentActionItem!!)
                    // A null result leaves all state unchanged and shows no toast.
                    result?.let {

                        listViewModel.outlinedOption = it
                        currentActionItem = result
                        // Chosen from the new item's type: "PAUSE_OUTLINED" gives historyTurnedOn
                        // and sets the flag to true, and any other type gives historyPaused and
                        // false. The chip label is not refreshed here, so it changes only on the
                        // next refreshActions call.
                        val toastRes =
                            if ("PAUSE_OUTLINED" == currentActionItem?.type) {

                                HistoryTitles.historyTurnedOn
                            } else {

                                HistoryTitles.historyPaused
                            }

                        StartupSettings.flagH.set(
                            "PAUSE_OUTLINED" == currentActionItem?.type
                        )

                        toast(toastRes)
                    }
                }
            }

            else -> {}
        }
    }
}
