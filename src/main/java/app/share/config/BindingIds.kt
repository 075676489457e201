package app.share.config

/** The binding variable ids of the share module's layouts. */
object BindingIds {
    const val viewModel = BR.viewModel
    /** the list's item layouts */
    const val item = BR.indices
    const val layoutManager = BR.layoutManager
    const val itemDecoration = BR.scrollListener
    const val fragment = BR.fragment
    const val fragmentManager = BR.fragmentManager
}
