package app.paging2

//加载完成的结束状态
enum class PageEndType {
    //成功获取到一页数据
    Succeed,
    //加载被取消
    Cancel,
    //加载失败
    Fail,
    //到达列表末尾
    NoMore
}
