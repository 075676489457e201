/*
 * Decides whether a share target may be offered: a package test from list membership xor
 * isEnabled, then an optional activity whitelist.
 */
package app.share.filter

interface ShareTargetFilter {

    val isEnabled: Boolean

    val allowedPackages: List<String>

    val allowedActivities: List<String> get() = emptyList()

    val isActivityCheckRequired: Boolean get() = false

    // A package passes only when being listed differs from isEnabled().
    fun isShareTargetAllowed(pkg: String, launchActivityName: String): Boolean {
        val packageAllowed = allowedPackages.contains(pkg)
        val enabled = isEnabled
        // Enabled: listed packages fail and all others pass; disabled: only listed ones pass.
        if (!(packageAllowed xor enabled)) {
            return false
        }

        return if (isActivityCheckRequired) {
            allowedActivities.contains(launchActivityName)
        } else {
            true
        }
    }
}
