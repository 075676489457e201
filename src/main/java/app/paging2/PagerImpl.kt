/*
 * Drives paged loading through one shared flow: refresh and loadMore emit a PageLoading, and a
 * collector launched in scope runs the matching request and emits a PageEndResult back into the
 * same flow. Because mapLatest is used, a newer PageLoading cancels a request still in progress.
 * The flow replays only the latest event and drops the oldest when full.
 */
package app.paging2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

class PagerImpl<D : Any>(
    override val scope: CoroutineScope,
    private val request: suspend (Boolean) -> PageDataResponse<D>?,
    private val requestMore: (suspend () -> PageDataResponse<D>?)? = null
) : Pager<D> {
    /**
     * A replay of one with DROP_OLDEST means tryEmit always succeeds, and late collectors see only
     * the newest event.
     */
    override val results = MutableSharedFlow<PageEvent<D>>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * 下一页的地址，为空白时 hasMore 返回 false
     */
    @Volatile
    var url: String = ""

    init {
        // LatestFlow passes on only PageLoading events, so the PageEndResult emitted below doesn't
        // trigger another request.
        LatestFlow(results).mapLatest {
            var endType = PageEndType.Succeed
            val res = try {
                when {
                    // A LoadMore with nothing left ends as NoMore without calling requestMore.
                    it.loadType == LoadType.LoadMore && !hasMore() -> {
                        endType = PageEndType.NoMore
                        null
                    }
                    it.loadType == LoadType.LoadMore -> requestMore!!.invoke()
                    else -> request(it.loadType == LoadType.Loading)
                }
            } catch (ce: CancellationException) {
                endType = PageEndType.Cancel
                null
            } catch (e: Exception) {
                endType = PageEndType.Fail
                null
            }
            val code = res?.code ?: 4040404
            // Any non-200 code, including the fallback for a null response, turns Succeed into
            // Fail.
            if (endType == PageEndType.Succeed && code != 200) {
                endType = PageEndType.Fail
            }
            results.emit(PageEndResult(it.loadType, endType, code, res?.data))
        }.flowOn(Dispatchers.Main).launchIn(scope)
    }

    override fun hasMore(): Boolean {
        // Needs both a requestMore callback and a non-blank url.
        return requestMore != null && url.isNotBlank()
    }

    override fun loadMore() {
        results.tryEmit(PageLoading(LoadType.LoadMore))
    }

    override fun refresh(first: Boolean) {
        results.tryEmit(PageLoading(if (first) LoadType.Loading else LoadType.Refresh))
    }

    private class LatestFlow<D : Any>(private val flow: Flow<PageEvent<D>>) :
        Flow<PageLoading<D>> {
        override suspend fun collect(collector: FlowCollector<PageLoading<D>>) {
            flow.collect(RequestFilterCollector(collector))
        }

        private class RequestFilterCollector<D : Any>(private val collector: FlowCollector<PageLoading<D>>) :
            FlowCollector<PageEvent<D>> {
            override suspend fun emit(value: PageEvent<D>) {
                if (value is PageLoading) {
                    collector.emit(value)
                }
            }
        }
    }
}
