/*
 * Describes one bottom navigation tab: its id, fragment class and resource ids. It picks the icon
 * and tint by the pithOn flag and holds a mutable count num that decides the badge.
 */
package app.maintab

import androidx.fragment.app.Fragment
import app.flexbox.BottomTabItem
import free.tube.premium.dzapk.R

data class MainBottomTabEntity(
    val tabId: String,
    val icon: Int,
    val hoverIcon: Int,
    val text: Int,
    val fragmentClass: Class<out Fragment>,
    var num: Int = 0
) : BottomTabItem {
    fun getIconRes(pithOn: Boolean): Int = if (pithOn) hoverIcon else icon

    fun getTextRes(): Int = text

    fun getTintRes(pithOn: Boolean): Int {
        return if (pithOn) {
            R.attr.f9
        } else {
            R.color.e2
        }
    }

    fun hasBadge(): Boolean = (num > 0)

    /**
     * num 7 gives "7" and 150 gives "99+"; hasBadge is false for 0 and for -1, the unset value.
     */
    fun getBadgeText(): String {
        return if (num < 100) {
            num.toString()
        } else {
            "99+"
        }
    }

    fun getBadgeSizeRes(): Int {
        return if (num < 10) {
            R.dimen.lh
        } else {
            R.dimen.lg
        }
    }

    fun isUnset(): Boolean = (num == -1)
}
