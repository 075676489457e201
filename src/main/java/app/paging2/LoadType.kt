package app.paging2

//加载类型
enum class LoadType {
    //初始加载
    Loading,
    //下拉刷新
    Refresh,
    //上拉加载
    LoadMore
}
