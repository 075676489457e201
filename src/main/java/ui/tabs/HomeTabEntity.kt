/*
 * One home tab: the fragment class to show and the strings passed to it.
 */
package ui.tabs

import androidx.fragment.app.Fragment

data class HomeTabEntity(
    val fragmentClass: Class<out Fragment>,
    val title: String,
    val cacheKey: String,
    val params: String
) {

}
