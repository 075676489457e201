/*
 * Pairs a share tab's fragment class with its displayed title.
 */
package app.fission.contract

import androidx.fragment.app.Fragment

data class ShareTabEntity(
    val fragmentClass: Class<out Fragment>,
    val title: String
)
