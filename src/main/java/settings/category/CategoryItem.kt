/*
 * Pairs a CategoryType with a title resource id, for use as a BottomTabItem.
 */
package settings.category

import app.flexbox.BottomTabItem

class CategoryItem(val type: CategoryType, val titleRes: Int): BottomTabItem
