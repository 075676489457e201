/*
 * Marks a load in progress and exposes its start type for loading indicators.
 */
package app.paging2

//做显示加载状态的参考
class PageLoading<D : Any> internal constructor(startType: LoadType) : PageEvent<D>(startType) {
    val loadType: LoadType get() = startType
}
