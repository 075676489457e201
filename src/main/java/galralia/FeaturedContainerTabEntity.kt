/*
 * Describes one featured top tab: fragment class, title, params, first flag.
 */
package galralia

import androidx.fragment.app.Fragment

data class FeaturedContainerTabEntity(

    val fragmentClass: Class<out Fragment>,

    val title: String,

    val params: String,

    val first: Boolean
)
