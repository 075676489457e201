/*
 * Turns the paging events of a Pager into one list of display items held in items, covering
 * loading, empty, error and load-more footer states. The init block collects pageData.results on
 * the main dispatcher within the pager's scope. Start events show a loading item, add a spinner
 * footer or strip footers. End events replace or append data, then place a pre-load footer or an
 * error footer. Each footer helper copies the current list, drops all three footer items and emits
 * the new list, so footers replace one another rather than pile up.
 */
package app.paging2

import app.feed.LanvoTixReporter
import app.retryitem.ChildrenAccountErrorItem
import app.retryitem.FeedbackErrorItem
import app.retryitem.LoadMoreFooterItem
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.module.feedback_interface.IFeedbackManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import stateitem.EmptyItem
import stateitem.ErrorItem
import stateitem.LoadMoreErrorItem
import stateitem.LoadingItem
import stateitem.Refresher

/**
 * The defaults are wired to pageData: retryCall refreshes it with true, the empty and error items
 * run retryCall, and the load-more error item calls loadMore.
 */
class PageLceViewModel<G : ListItem>(
    private val lanvoTixTransmit: ILanvoTixTransmit,
    val pageData: Pager<G>,
    val loadingItem: ListItem = LoadingItem(),
    val loadMoreItem: ListItem = Refresher(),
    private val retryCall: () -> Unit = {
        pageData.refresh(true)
    },
    protected val emptyItem: ListItem = EmptyItem(
        lanvoTixTransmit,
        callback = retryCall,
    ),
    protected val errorItem: ListItem = ErrorItem(
        lanvoTixTransmit,
        callback = retryCall,
    ),
    val loadMoreErrorItem: ListItem = LoadMoreErrorItem(
        lanvoTixTransmit,
        callback = {
            pageData.loadMore()
        },
    ),
) {
    // Every helper reads value, edits a copy and emits it; since a StateFlow skips values equal to
    // the current one, emitting an unchanged list sends no update.
    val items = MutableStateFlow<List<ListItem>>(emptyList())

    // How many items from the end of the list the pre-load item is inserted
    protected var insertOffset = 2
    // Footer whose callback logs and asks pageData for the next page; showPreLoadMore places it a
    // few items before the end.
    protected val preLoadMoreItem =
        LoadMoreFooterItem(
            preLoadMoreCall = {
                Logger.tag("PageLCEEAndLoadMore").d("preLoadMoreCall")
                pageData.loadMore()
            },
        )

    // Created only when a negative start-failure code arrives while a kid account is signed in.
    protected val errorLazy = lazy {
        ChildrenAccountErrorItem(lanvoTixTransmit, retryCall = retryCall)
    }
    // Created on the first page event and then handed each event for logging before any branching.
    private val placeholderLazy = lazy {
        LanvoTixReporter(lanvoTixTransmit)
    }
    // Created only for a negative start-failure code when no kid account is signed in and feedback
    // is supported.
    protected val loadMoreLazy = lazy {
        FeedbackErrorItem(lanvoTixTransmit, retryCall = retryCall)
    }

    // Identity mapping, since G is already a ListItem.
    private fun mapItem(g: G): ListItem = g

    init {
        pageData
            .results.onEach { pageEvent ->
                placeholderLazy.value.logPageState(pageEvent)
                val loadType = pageEvent.startType
                // End events carry data and an end type; any other event is a start event handled
                // at the bottom.
                if (pageEvent is PageEndResult<*>) {
                    when (pageEvent.endType) {
                        // Cancelled and exhausted loads change nothing, so the list keeps what the
                        // start event left, such as a loading item or spinner footer.
                        PageEndType.Cancel, PageEndType.NoMore -> {
                            return@onEach
                        }

                        else -> {}
                    }
                    val data = pageEvent.data
                    // The cast smart-casts data so each element can be mapped; a null payload
                    // yields a null dataList.
                    data as List<G>?
                    val dataList = data?.map {
                        this.mapItem(it)
                    }
                    when (pageEvent.endType) {
                        PageEndType.Fail -> {
                            // A failed first load or refresh replaces the whole list with one
                            // error item; a failed load-more falls through and keeps the existing
                            // data.
                            when (loadType) {
                                LoadType.Loading, LoadType.Refresh -> {
                                    emitStartState(pageEvent.code)
                                    return@onEach
                                }

                                else -> {}
                            }
                        }

                        PageEndType.Succeed -> {
                            // An empty successful first load or refresh shows the empty item
                            // alone; an empty load-more success falls through and only updates
                            // footers.
                            if (dataList.isNullOrEmpty()) {
                                when (loadType) {
                                    LoadType.Loading, LoadType.Refresh -> {
                                        showEmptyState(pageEvent.code)
                                        return@onEach
                                    }

                                    else -> {}
                                }
                            }
                        }

                        else -> {}
                    }
                    // Load-more appends to the current list, so 20 items plus 10 new gives 30;
                    // other types replace the list, with null data giving an empty list.
                    when (loadType) {
                        LoadType.LoadMore -> {
                            val updateList = items.value.toMutableList()
                            if (!dataList.isNullOrEmpty()) {
                                updateList.addAll(dataList)
                            }
                            items.tryEmit(updateList)
                        }

                        else -> {
                            items.tryEmit(dataList ?: listOf())
                        }
                    }
                    // Any other end type reaching here, such as a failed load-more, gets the error
                    // footer instead of the pre-load one.
                    if (pageEvent.endType == PageEndType.Succeed) {
                        showPreLoadMore()
                    } else {
                        showLoadMoreError()
                    }
                    return@onEach
                }
                // A first load shows only the loading item, a load-more adds the spinner footer,
                // and a refresh keeps the data but strips footers until its result arrives.
                when (loadType) {
                    LoadType.Loading -> {
                        showLoading()
                    }

                    LoadType.LoadMore -> {
                        showLoadMore()
                    }

                    LoadType.Refresh -> {
                        removeTransientItems()
                    }
                }
            }.flowOn(Dispatchers.Main).launchIn(pageData.scope)
    }

    private fun removeTransientItems() {
        val currentList = this.items.value.toMutableList()
        // remove drops only the first element equal to each footer.
        currentList.remove(preLoadMoreItem)
        currentList.remove(loadMoreItem)
        currentList.remove(loadMoreErrorItem)
        items.tryEmit(currentList)
    }

    private fun showPreLoadMore() {
        val currentList = this.items.value.toMutableList()
        currentList.remove(preLoadMoreItem)
        currentList.remove(loadMoreItem)
        currentList.remove(loadMoreErrorItem)
        if (pageData.hasMore()) {
            // The footer goes insertOffset plus one slots before the end: with 10 items and offset
            // 2 the index is 7, leaving three items after it; with 2 items the index is -1 and no
            // footer is added.
            val index = currentList.size - insertOffset - 1
            if (index >= 0) {
                currentList.add(index, preLoadMoreItem)
            }
        }
        items.tryEmit(currentList)
    }

    private fun showEmptyState(code: Int) {
        items.tryEmit(listOf(emptyItem))
    }

    // A negative code picks the error item from the account and feedback state
    protected suspend fun emitStartState(code: Int) {
        // Non-negative codes use the general error item; negative ones try the kid-account item,
        // then the feedback item, then fall back to the general error item.
        val item = when {
            code >= 0 -> {
                errorItem
            }

            IYtbDataService.support.isKidSignIn() -> {
                errorLazy.value
            }

            IFeedbackManager.isSupportFeedBack() -> {
                loadMoreLazy.value
            }

            else -> {
                errorItem
            }
        }
        items.tryEmit(listOf(item))
    }

    private fun showLoadMoreError() {
        val currentList = this@PageLceViewModel.items.value.toMutableList()
        currentList.remove(preLoadMoreItem)
        currentList.remove(loadMoreItem)
        currentList.remove(loadMoreErrorItem)
        // The error footer always goes last, after any data just appended.
        currentList.add(loadMoreErrorItem)
        items.tryEmit(currentList)
    }

    private fun showLoadMore() {
        val currentList = this@PageLceViewModel.items.value.toMutableList()
        currentList.remove(preLoadMoreItem)
        currentList.remove(loadMoreItem)
        currentList.remove(loadMoreErrorItem)
        // The spinner footer goes at the very end, unlike the pre-load footer, which sits
        // insertOffset plus one slots earlier.
        currentList.add(loadMoreItem)
        items.tryEmit(currentList)
    }

    private fun showLoading() {
        // Replaces the whole list and discards any data, so a first load starts from a single
        // loading item.
        items.tryEmit(
            listOf(loadingItem),
        )
    }
}
