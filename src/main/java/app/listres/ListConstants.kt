package app.listres

/** Binding variable ids (BR) of the list screens' layouts, as their bindings read them. */
object ListConstants {
    /** The list's view model. */
    const val AppIds_DELETED = 108
    /** The page fragment shown above the list (class and arguments). */
    const val label_no_history = 40
    /** The list's item decoration. */
    const val accounts_output_error = 55
    /** The item layouts of the list. */
    const val label_published_at = 54
    /** The list's item animator. */
    const val ads_link_uri = 51
    /** The fragment manager of the page fragment. */
    const val appbar_hide_time = 39
}
