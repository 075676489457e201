/*
 * Holds the current tab state as a shared flow, starting at DefaultTabState, and the list of
 * tab-to-fragment-class pairs, which starts empty.
 */
package home.tabs

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow

object TabRegistry {
    val currentTab = MutableStateFlow<TabState>(DefaultTabState())
    val tabFragments = MutableStateFlow<List<Pair<HomeTab, Class<out Fragment>>>>(emptyList())
}
