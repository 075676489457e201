/*
 * A tab item for one type filter; its label defaults to the filter's text resource.
 */
package search.filter

import app.flexbox.BottomTabItem
import app.text.getString
import filter.TypeFilter

data class SearchLittleFilterEntity(
    val tfid: TypeFilter,
    val text: String = tfid.getTextRes().getString()
) : BottomTabItem
