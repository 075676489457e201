/*
 * Lists the main pages, each tied to a fixed snake_case name returned by getTabName.
 */
package app.floatingball2

/**
 * 主 Tab，此处 Tab 和页面含义一致，非 TabLayout TabItem
 */
enum class MainTab(private val tabName: String) {
    Home("home"),
    Trending("trending"),
    Me("me"),
    MyVideo("my_video"),
    Music("music"),
    Club("club"),
    VideoDetail("video_detail"),
    Search("search");

    fun getTabName(): String {
        return tabName
    }
}
