package fission

import com.ixvonex.extractor.host.host_interface.BR

/**
 * The binding variable ids of the fans (fission) module's layouts. Names the app-wide BR set holds
 * keep its ids; the others take free ids above it.
 */
object BindingVariables {
    const val _all = BR._all
    const val all = BR._all
    const val viewModel = BR.viewModel
    const val K = BR.viewModel
    const val fragmentManager = BR.fragmentManager
    const val clickListener = BR.clickListener
    const val position = BR.position
    const val bodyRes = 201
    const val buttonRes = 202
    const val clickHandler = 203
    const val iconRes = 204
    const val layoutParamsFunction = 205
    const val loadState = 206
    const val titleRes = 207
    const val title = BR.title
    const val checked = 114
    const val visible = 211
    const val enabled = 216
    const val page = 217
}
