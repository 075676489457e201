/*
 * Holds one floating-ball configuration and derives its target tabs, jump mode and on/off flags
 * from the raw string and integer fields.
 */
package app.floatball

import app.floatingball2.BallEntryType
import app.floatingball2.MainTab

data class FloatingBallEntity(
    val id: Long,
    val jumpType: String,
    val jumpUrl: String,
    val jumpPkg: String,
    val canClose: Int,
    val permanent: Int,
    val coolingTime: Long,
    val width: Int,
    val height: Int,
    val image: String,
    val place: Int,
    val subscript: String,
    val title: String,
    val tabName: String,
    val installTime: Long,
    val delayDisplay: Long,
    val slideClose: Int
) {
    /**
     * Splits the comma list, drops names matching no MainTab, and falls back to Home when nothing
     * matches, e.g. "x,y" gives [Home].
     */
    val tabs: List<MainTab> = tabName.split(",")
        .mapNotNull { tab -> MainTab.values().find { it.getTabName() == tab } }
        .ifEmpty { listOf(MainTab.Home) }

    val jumpMode: BallEntryType = BallEntryType.values().find { it.getType() == jumpType } ?: BallEntryType.Url

    val isClosable: Boolean = canClose == 1

    val isTemporary: Boolean = permanent == 0

    val isSlidable: Boolean = slideClose == 1
}
