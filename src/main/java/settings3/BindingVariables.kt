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
    const val viewModel = BR.vm
    const val lifecycleOwner = 111
    /** The options rows' click listener, under the id the list adapter hands it (PagingLayouts.loadingLayoutId). */
    const val callback = BR.itemEvent
    const val categoryItem = 113
    const val checked = 114
    const val clickHandler = 115
    /** The flex pages' item layout (their bindings hand it to FlexboxBinder as the row layout). */
    const val columnCount = BR.itemLayout
    /** The options list page hands its list's row layouts (its binding's indices) under its item variable (ListPageConfig.itemVariableId). */
    const val indices = 122
    const val itemCount = BR.itemLayout
    const val layoutCallback = 119
    const val layoutParamsUpdater = 120
    /** The options list page's row layout (ListPageConfig.extraVariableIds: the list adapter's item layouts). */
    const val optionItem = free.tube.premium.dzapk.R.layout.layout_options_item
    const val secondaryVariable = 122
}
