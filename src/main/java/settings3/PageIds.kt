package settings3

/** Keys of the settings pages' flex and list configs (the binding variable ids they bind). */
object PageIds {
    const val MAIN = BindingVariables.item
    const val debugPageKey = BindingVariables.categoryItem
    @JvmField val debugLayoutId = ItemLayout.fragment_debug_settings
}
