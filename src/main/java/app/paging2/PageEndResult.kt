package app.paging2

/**
 * 加载完成事件
 * @param code 服务器状态码
 * @param data 加载到的数据
 *
 */
class PageEndResult<D : Any> internal constructor(
    startType: LoadType,
    val endType: PageEndType,
    val code: Int,
    val data: List<D>?
) : PageEvent<D>(startType)
