package app.resources

import com.ixvonex.extractor.host.host_interface.BR

/**
 * The binding variable ids of the fans banners' and texts' layouts. Names the app-wide BR set
 * holds keep its ids; the others take free ids above it.
 */
object BindingVariables {
    const val viewModel = BR.viewModel
    const val fragmentManager = BR.fragmentManager
    const val clickListener = BR.clickListener
    const val title = BR.title
    const val liveData = BR._all
    const val text = BR.text
    const val visible = BR.pitchOn
    const val listener = BR.listener
    const val onClickListener = 213
    const val user = BR.item
    const val userLiveData = BR.itemEvent
}
