package navigation

/** A page that names its title and theme for the tool bar it is shown under. */
interface NavigationListener {
    fun getTitle(): Int
    fun getThemeResId(): Int
}
