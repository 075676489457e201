package app.floatingball2

/**
 * 页面实现此接口则代表当前页面为主 Tab 容器页
 */
interface TabProvider {
    /**
     * 获取当前页面绑定的主 Tab
     */
    fun getTab(): MainTab
}
