/*
 * Extends the paged view model contract with span count, load-more view and scroll listener
 * members, plus a create-time hook that reloads the list when the login cookie changes.
 * Implementers supply initialSpanCountLiveData, config and monitor. The hook binds the cookie
 * source to monitor.
 */
package app.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.listres.ListValues
import logging.Logger
import androidx.lifecycle.MediatorLiveData
import livedata.LiveDataBinder
import app.paging.ListItem
import app.paging.PagedViewModel
import app.selvotro.BaseLoadMoreView
import com.ixvonex.module.account_interface.IAccountComponent
import lifecycle.ObservableField
import lifecycle.PlaylistItemList
import page.MonitorHolder

interface YtbList<T : ListItem> : PagedViewModel<T>, PlaylistItemList, MonitorHolder {

    /**
     * Each read builds a new ObservableField holding the fixed ListValues value, unless this is
     * overridden.
     */
    override val spanCountLiveData: ObservableField<Int>
        get() = ObservableField(ListValues.InnerCastView0)

    val initialSpanCountLiveData: ObservableField<Int>

    override fun isAutoLoad(): Boolean = true

    val config : BaseLoadMoreView?

    /** Added to the list by the list layouts' bindings; none by default. */
    val scrollListener: androidx.recyclerview.widget.RecyclerView.OnScrollListener?
        get() = null

    /**
     * Runs when the owner reaches ON_CREATE. The cast throws ClassCastException if monitor is not
     * a MediatorLiveData.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onYtbListCreate() {
        // Every cookie emission is logged; refresh runs unless a load is already running.
        LiveDataBinder.bind(monitor as MediatorLiveData<Unit>, IAccountComponent.createLoginCookieLiveData(viewModelStore)) {
            Logger.tag("account").log("IYtbListViewModel: getLoginCookieLiveData onEach: " + it)

            // 账号更换后重新加载
            if (isLoading.value != true) refresh()
        }
    }
}
