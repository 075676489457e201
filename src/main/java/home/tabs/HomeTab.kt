/*
 * Lists the home screen tabs; each tab's string id is its name in lowercase.
 */
package home.tabs

enum class HomeTab(val tabId: String) {
    Me("me"),
    Music("music"),
    Library("library"),
    Club("club"),
    Download("download"),
    Search("search"),
    Subscription("subscription"),
    Trending("trending"),
    Home("home"),
    Shorts("shorts"),
}
