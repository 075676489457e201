/*
 * List row model for one option; every instance renders with the options item layout.
 */
package app.settings.options

import app.paging.ListItem
import settings3.ItemLayout

data class OptionsEntity(
    val title: Int,
    var iconDrawable: Int,
    val key: String,
    var value: String,
) : ListItem {

    override val itemLayout: Int
        get() = ItemLayout.optionsItem
}
