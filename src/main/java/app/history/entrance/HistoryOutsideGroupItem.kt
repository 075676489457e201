/*
 * Holds the history page's horizontal list under two tabs: recent, which is the constructor list,
 * and local, which holds records from LocalRecentManager. bindItem sets up the RecyclerView, wires
 * the tab and clear buttons, builds tabMap and lets bindTabs pick the visible tab. Later Actions
 * arriving through onAction go to tabListener, which rebuilds tabMap. The shown tab is kept in the
 * companion's localTabSelected, which every instance shares and which login events also flip. Tab
 * states passed to the binding are 1 for shown, 0 for present but hidden, and -1 when the tab has
 * no entry.
 */
package app.history.entrance

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.history4.HistoryEmptyIds
import app.history4.HistoryIds
import app.history4.HistoryStrings
import app.proxy.VideoProxy
import app.recycler.BaseGroupAdapter
import app.recycler.ViewBindingAdapter
import app.ui.decoration.StartPaddingDecoration
import app.localhistory.LocalHistoryPrefs
import click.ItemModel
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.history_impl.local_recent.LocalRecentManager
import history.LocalHistoryEventReporter
import historyoption.LocalRecentOptionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.Observer
import login.LoginRequest
import login.LoginSuccess
import logging.Logger
import historybinding.LayoutHistoryOutsideGroupBinding
import videoaction.Action
import videoaction.ActionListener

/**
 *
 * 历史页list的容器
 *
 */
class HistoryOutsideGroupItem(val items: List<HistoryOutsideVideoItem>?) : ViewBindingAdapter<LayoutHistoryOutsideGroupBinding>(), ActionListener {

    /**
     * Set only between bindItem and unbindItem, so onAction drops any action that arrives outside
     * that window.
     */
    private var tabListener: Observer<Action>? = null

    private object HistoryClearClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            LocalRecentOptionDialog().dispatchShow()
        }
    }

    private val itemDecoration = StartPaddingDecoration()

    /**
     * Keys are "recent" and "local"; bindItem assigns it before any tab click or action can read
     * it.
     */
    private lateinit var tabMap: Map<String, List<HistoryOutsideVideoItem>>

    override fun bindItem(binding: LayoutHistoryOutsideGroupBinding, position: Int, payloads: List<Any>) {
        val adapter = BaseGroupAdapter<ItemModel>()
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.setRecentEmptyIcon(HistoryEmptyIds.recent)
        binding.setLocalEmptyIcon(HistoryEmptyIds.local)
        binding.setRecentTabText(HistoryStrings.recentTabText)
        binding.setLocalTabText(HistoryStrings.localTabText)
        binding.clearButton.setOnClickListener(HistoryClearClickListener)
        binding.recentTab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping the tab already shown does nothing, so the list is not reset and no
                // extra show report is sent.
                if (binding.getRecentTabState() == 1) {
                    return
                }
                binding.setRecentTabState(1)
                binding.setLocalTabState(0)
                localTabSelected = false
                // A missing key yields an empty list, which turns on the empty state.
                val items = tabMap["recent"] ?: emptyList()
                binding.setEmpty(items.isEmpty())
                adapter.setItems(items)
            }
        })
        binding.localTab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (binding.getLocalTabState() == 1) {
                    return
                }
                binding.setLocalTabState(1)
                binding.setRecentTabState(0)
                localTabSelected = true
                val items = tabMap["local"] ?: emptyList()
                binding.setEmpty(items.isEmpty())
                adapter.setItems(items)
                // Reports the local item count each time the user switches to this tab.
                LocalHistoryEventReporter.reportShow(items.size)
            }
        })
        tabMap = buildTabMap()
        bindTabs(binding, adapter)
        tabListener = object : Observer<Action> {
            override fun onChanged(action: Action) {
                if (action != null) {
                    val newTabMap = buildTabMap()
                    // Same tabs: only refresh the local list; otherwise rebind the tabs
                    if (tabMap.keys == newTabMap.keys) {
                        tabMap = newTabMap
                        // The recent entry always comes from the same constructor list, so only
                        // the local list can have changed, and it is reloaded only while shown.
                        if (localTabSelected) {
                            val items = tabMap["local"] ?: emptyList()
                            binding.setEmpty(items.isEmpty())
                            adapter.setItems(items)
                        }
                    } else {
                        tabMap = newTabMap
                        bindTabs(binding, adapter)
                    }
                }
            }
        }
    }

    /**
     * Reads all local records synchronously, wrapping each in a VideoProxy and then a row item
     * whose refer is "local_history".
     */
    fun loadLocalHistory(): List<HistoryOutsideVideoItem> {
        val localData = LocalRecentManager.getInstance().getAllLocalHistory()
        val localItems = localData.map { VideoProxy(it) }.map { HistoryOutsideVideoItem(it, "local_history") }
        return localItems
    }

    /**
     * recent is present whenever the constructor list is non-null, even if empty; local is present
     * only when showLocalHistory is true.
     */
    fun buildTabMap(): Map<String, List<HistoryOutsideVideoItem>> {
        val dataMap = mutableMapOf<String, List<HistoryOutsideVideoItem>>()
        if (items != null) dataMap["recent"] = items
        val localHistoryList: List<HistoryOutsideVideoItem> = loadLocalHistory()

        val showLocalHistory: Boolean = if (IAccountComponent.isLogin()) {
            LocalHistoryPrefs.ShowLocalHistorySwitch.isSwitchOn()
        } else {
            LocalHistoryPrefs.ShowLocalHistorySwitch.enableSwitch()
            true
        }

        if (showLocalHistory) dataMap["local"] = localHistoryList
        return dataMap
    }

    fun bindTabs(binding: LayoutHistoryOutsideGroupBinding, adapter: BaseGroupAdapter<ItemModel>) {
        // Keeps the stored tab when possible: no local key forces recent, and a local-only map
        // forces local. Example: with keys {local} and localTabSelected false, the result is true,
        // giving local state 1 and recent state -1; with keys {recent, local} and false, it stays
        // false, giving local 0 and recent 1.
        localTabSelected = if (!tabMap.containsKey("local")) {
            false
        } else if (!localTabSelected) {
            !tabMap.containsKey("recent")
        } else {
            true
        }
        val items5 = tabMap[if (localTabSelected) "local" else "recent"] ?: emptyList()
        binding.setEmpty(items5.isEmpty())
        adapter.setItems(items5)
        if (localTabSelected) LocalHistoryEventReporter.reportShow(items5.size)
        val localTabState = if (localTabSelected) 1 else if (tabMap.containsKey("local")) 0 else -1
        binding.setLocalTabState(localTabState)
        val recentTabState = if (!tabMap.containsKey("recent")) {
            -1
        } else if (localTabSelected) {
            0
        } else {
            1
        }
        binding.setRecentTabState(recentTabState)
    }

    override fun createBinding(itemView: View): LayoutHistoryOutsideGroupBinding {
        return LayoutHistoryOutsideGroupBinding.bind(itemView)
    }

    override fun getLayoutId(): Int {
        return HistoryIds.layout_history_outside_group
    }

    override fun unbindItem(binding: LayoutHistoryOutsideGroupBinding) {
        super.unbindItem(binding)
        binding.recyclerView.removeItemDecoration(itemDecoration)
        tabListener = null
        binding.clearButton.setOnClickListener(null)
        binding.recentTab.setOnClickListener(null)
        binding.localTab.setOnClickListener(null)
    }

    /**
     * Forwards actions to the bound group's listener; nothing happens while unbound.
     */
    override fun onAction(action: Action) {
        tabListener?.onChanged(action)
    }

    companion object {
        /**
         * Initialised once when the companion loads: true if the user is logged out at that
         * moment.
         */
        var localTabSelected = !IAccountComponent.isLogin()

        /**
         * Runs once per process on first companion access and collects login events in
         * GlobalScope, so it is tied to no view. LoginRequest switches the stored tab to local and
         * LoginSuccess switches it back to recent. Only the flag changes here; the shown list
         * follows when code next reads it.
         */
        init {
            IAccountComponent.getLoginSharedFlow()
                .onEach {
                    Logger.tag("account").log("HistoryOutsideGroup getLoginStateFlow onEach, $it")
                    if (it is LoginRequest) {
                        // 在登录窗口打开时 列表从 “最近观看” 变到“本地”tab
                        localTabSelected = true
                    }
                    if (it is LoginSuccess) {
                        // 登录成功了切记要回归到“最近观看” tab
                        localTabSelected = false
                    }
                }
                .flowOn(Dispatchers.Main)
                .launchIn(GlobalScope)
        }
    }
}
