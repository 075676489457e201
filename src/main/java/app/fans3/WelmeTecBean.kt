/*
 * Bottom tab item that holds its icon and text as Int values.
 */
package app.fans3

import app.flexbox.BottomTabItem

data class WelmeTecBean(
    val icon: Int,
    val text: Int
) : BottomTabItem
