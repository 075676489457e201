package app.paging2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Requests and their outcomes travel through the same results flow.
 */
interface Pager<D> {
    val scope: CoroutineScope
    val results: SharedFlow<PageEvent<D>>
    val loadingFlow: SharedFlow<PageEvent<D>> get() = results

    /**
     * 是否还有下一页
     */
    fun hasMore(): Boolean

    /**
     * 下一页
     */
    fun loadMore()

    /**
     * 刷新方法
     * @param first 为 true 时以 Loading 方式加载，否则以 Refresh 方式刷新
     */
    fun refresh(first: Boolean)
}
