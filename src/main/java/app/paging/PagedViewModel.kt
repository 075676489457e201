/*
 * Supplies default paging logic for a list screen. refresh, onRetry and onRefresh run loadItems on
 * the main dispatcher and map its result onto the page state flags, while onLoadMore publishes
 * each requestMore result through appendedItems. A null result, which includes any caught failure
 * other than cancellation, sets error; an empty list sets isRefreshing; a non-empty list replaces
 * items and shows the list. After a load the adapter's load-more is enabled only when nextPage is
 * non-empty. Work runs in viewModelScope for ViewModels and in GlobalScope otherwise, and
 * cancellation returns without touching state.
 */
package app.paging

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import com.chad.library.adapter.base.listener.OnLoadMoreListener as LoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import free.tube.premium.dzapk.R
import logging.Logger
import page.PageState
import app.state.shouldRecordWarn

interface PagedViewModel<T : ListItem> : ItemEventListener<T>, PageState,
	SwipeRefreshLayout.OnRefreshListener,
	LoadMoreListener, ListHost {
	/**
	 * The full list; appendedItems holds only the latest page from onLoadMore.
	 */
	val items: ObservableField<List<ListItem>>
	val appendedItems: ObservableField<List<ListItem>>
	/**
	 * Set true after an append and false whenever items is replaced.
	 */
	val loadingMore: ObservableField<Boolean>
	val loaded: ObservableField<Boolean>
	val reloading: ObservableField<Boolean>
	val recycledViewPool: RecyclerView.RecycledViewPool?
		get() = null

	// Falls back to GlobalScope when this is not a ViewModel.
	val viewModelStore: CoroutineScope
		get() = ((this as? ViewModel)?.viewModelScope ?: GlobalScope)
	/**
	 * An empty string means there is no further page; it is read after loads to switch load-more
	 * on or off.
	 */
	val nextPage: String
	suspend fun requestMore(): List<T>?
	suspend fun loadItems(): List<T>?
	fun refresh() {
		viewModelStore.launch(Dispatchers.Main) {
			loadingMore.value = false
			// Clears the list and every state flag before loading, so only the loading flag is
			// set.
			items.value = arrayListOf()
			isVisible.value = false
			error.value = false
			isRefreshing.value = false
			isLoading.value = true
			val result = try {
				loadItems()
			} catch (e: CancellationException) {
				// Cancellation returns before isLoading is reset, so it stays true.
				return@launch
			} catch (e: Throwable) {
				// Any other failure becomes a null result, handled as an error below; it is logged
				// only when shouldRecordWarn allows.
				if (e.shouldRecordWarn()) {
					Logger.error(e)
				}
				null
			}
			isLoading.value = false
			if (result == null) {
				error.value = true
			} else if (result.isEmpty()) {
				// An empty result is signalled through isRefreshing rather than error.
				isRefreshing.value = true
			} else {
				isVisible.value = true
				items.value = result
				loadingMore.value = false

				// Load-more is switched here only once loaded is true; before that the adapter
				// keeps its current setting.
				if (loaded.value == true) {
					adapter?.setEnabled(nextPage.isNotEmpty())
				}
			}
		}
	}

	val pagingHelper: LoadMoreView?

	override fun onLoadMore() {
		viewModelStore.launch(Dispatchers.Main) {
			val result = try {
				requestMore()
			} catch (e: CancellationException) {
				return@launch
			} catch (e: Throwable) {
				if (e.shouldRecordWarn()) {
					Logger.error(e)
				}
				null
			}
			// A failed page leaves the list as it is, yet load-more is still reset from nextPage,
			// so with a page still pending it stays enabled.
			if (result != null) {
				appendedItems.value = result
				loadingMore.value = true
			}
			adapter?.setEnabled(nextPage.isNotEmpty())
		}
	}

	override fun onRefresh() {
		viewModelStore.launch(Dispatchers.Main) {
			// Load-more stays off during the reload and is switched back on only on success, so a
			// null or empty result leaves it disabled.
			adapter?.setEnabled(false)
			val result = try {
				loadItems()
			} catch (e: CancellationException) {
				return@launch
			} catch (e: Throwable) {
				if (e.shouldRecordWarn()) {
					Logger.error(e)
				}
				null
			}
			if (result == null) {
				isVisible.value = false
				error.value = true
			} else if (result.isEmpty()) {
				isVisible.value = false
				isRefreshing.value = true
			} else {
				isVisible.value = true
				items.value = result
				loadingMore.value = false
				adapter?.setEnabled(nextPage.isNotEmpty())
				toast(R.string.refresh_success)
			}
			// reloading is cleared on every outcome except cancellation.
			reloading.value = false
		}
	}

	override fun onRetry(view: View) {
		viewModelStore.launch(Dispatchers.Main) {
			// Unlike refresh, this leaves items and isVisible as they are while retrying.
			isLoading.value = true
			error.value = false
			isRefreshing.value = false
			val result = try {
				loadItems()
			} catch (e: CancellationException) {
				return@launch
			} catch (e: Throwable) {
				if (e.shouldRecordWarn()) {
					Logger.error(e)
				}
				null
			}
			isLoading.value = false
			if (result == null) {
				error.value = true
			} else if (result.isEmpty()) {
				isRefreshing.value = true
			} else {
				isVisible.value = true
				items.value = result
				loadingMore.value = false
				adapter?.setEnabled(nextPage.isNotEmpty())
			}
		}
	}
}
