package app.paging2

//接口返回类型
data class PageDataResponse<D : Any>(val code: Int, val data: List<D>?)
