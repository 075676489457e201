/*
 * Base view model for paged comment lists. It holds the observable list and loading flags that the
 * list UI binds to, and lets the adapter be attached later. onLoadMore runs requestMore in the
 * view model's coroutine scope and appends the returned page through addItems. It then enables or
 * disables further loading on the adapter, depending on whether nextPage is still set.
 */
package free.tube.premium.cydetro.tuber.ptoapp.comment.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.account_interface.IAccountComponent
import free.tube.premium.dzapk.R
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import lifecycle.ViewModelScope
import app.list.YtbList
import logging.Logger
import app.listres.ListValues
import app.selvotro.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import page.PageState.PageStateFactory
import app.paging.ListAdapter
import app.paging.ListItem
import app.state.shouldRecordWarn
import java.util.concurrent.CancellationException

abstract class BaseCommentListViewModel<ItemModel : ListItem> : PageViewModel(), YtbList<ItemModel> {

    /**
     * Backing field for the adapter property. It is null until a list view attaches an adapter,
     * and the calls made on it are skipped while it is null.
     */
    private var listener: ListAdapter? = null

    override val items = ObservableField<List<ListItem>>()
    override val appendedItems = ObservableField<List<ListItem>>()

    override val reloading = ObservableField(false)
    override val isVisible = ObservableField(true)
    override val loadingMore = ObservableField(false)
    override val isLoading = ObservableField(false)
    override val error = ObservableField(false)
    override val isRefreshing: ObservableField<Boolean> = ObservableField(false)
    override val loaded = ObservableField(false)
    override val itemCount: ObservableField<Int> = ObservableField(R.string.a14)
    override val pageNumber: ObservableField<Int> = ObservableField(R.string.a8e)
    override val retryCount: ObservableField<Int> = ObservableField(R.string.l2)

    override val selectedIndex = PageStateFactory.createDefaultCounter(this)
    override val initialSpanCountLiveData = ObservableField(ListValues.InnerCastView0)
    override val pagingHelper: LoadMoreView? = null

    override var adapter: ListAdapter?
        get() = listener
        set(adapter) {
            listener = adapter
        }

    override val config: BaseLoadMoreView? = null

    /**
     * An empty string means there is no further page. onLoadMore disables loading on the adapter
     * whenever it is empty after a request.
     */
    override var nextPage = ""

    /**
     * 增加数据
     */
    fun addItems(added: List<ItemModel>) {
        // An empty page returns early, so observers of items are not notified with an unchanged
        // list.
        if (added.isEmpty()) return

        // Builds a new list from the current one, or from an empty list when unset, so items
        // receives a fresh instance. For example, 3 existing items plus 2 added gives a new list
        // of 5.
        val list = ArrayList<ListItem>(items.get() ?: emptyList())
        list.addAll(added)
        items.set(list)
    }

    /**
     * local login info
     */
    fun getLoginAvatar(): String? {
        // Returns null when no login user info is available.
        return IAccountComponent.getLoginUserInfo()?.avatar
    }

    fun isLoggedIn(): Boolean {
        return IAccountComponent.isLogin()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onYtbListCreate() {
        super.onYtbListCreate()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        ViewModelScope.of(this).launch {
            var added: List<ItemModel>? = null
            try {
                added = requestMore()
            } catch (cancel: CancellationException) {
                return@launch
            } catch (t: Exception) {
                // Other exceptions are only logged, and only when shouldRecordWarn allows it.
                // added stays null, so nothing is appended, but the adapter is still updated
                // below.
                if (t.shouldRecordWarn()) Logger.warn(t)
            }
            added?.run { addItems(this) }
            // Runs after both success and failure, so a failed page with an empty nextPage still
            // stops further loading.
            adapter?.setEnabled(nextPage.isNotEmpty())
        }
    }
}
