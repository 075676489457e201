/*
 * Supplies tab badge text: label shows the total blocked-ad count and description shows today's
 * count, both read from IAdblockManager.
 */
package app.fission.contract

import com.ixvonex.module.fission_interface.adblock.IAdblockManager

interface MainTabBadgeProvider {
    val label: String
        get() {
            val count = IAdblockManager.hadBlockAdNum
            // Example: 1000 becomes "999+", while 999 stays "999".
            return if (count > 999) "999+" else count.toString()
        }
    val subtitle: String
    val description: String
        get() {
            val count = IAdblockManager.todayHadBlockAdNum
            return if (count > 999) "999+" else count.toString()
        }
    val isBadgeVisible: Boolean
}
