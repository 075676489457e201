package settings3

import com.ixvonex.extractor.host.host_interface.BR

/**
 * The binding variable ids of the settings layouts. Names the app-wide BR set holds keep its ids;
 * the others take free ids above it.
 */
object BindingVariables {
    const val all = BR._all
    const val item = BR.item
    const val owner = BR.owner
    const val position = BR.position
    const val viewModel = BR.viewModel
    const val lifecycleOwner = 111
    const val callback = 112
    const val categoryItem = 113
    const val checked = 114
    const val clickHandler = 115
    /** The flex pages' item layout (their bindings hand it to FlexboxBinder as the row layout). */
    const val columnCount = BR.itemLayout
    /** The options list page hands its rows' variable ids under its item variable (ListPageConfig.itemVariableId). */
    const val indices = 122
    const val itemCount = BR.itemLayout
    const val layoutCallback = 119
    const val layoutParamsUpdater = 120
    const val optionItem = 121
    const val secondaryVariable = 122
}
