/*
 * Holds whether the tab bar is visible as a shared StateFlow that starts as visible.
 */
package home.tabs

import kotlinx.coroutines.flow.MutableStateFlow

object TabBarVisibility {
    val visible = MutableStateFlow(true)
}
