package app.share.filter

interface ShareTargetFilter {

    fun isEnabled(): Boolean

    fun getAllowedPackages(): List<String>

    fun getAllowedActivities(): List<String> = emptyList()

    fun isActivityCheckRequired(): Boolean = false

    // A package passes only when being listed differs from isEnabled().
    fun isShareTargetAllowed(pkg: String, launchActivityName: String): Boolean {
        val packageAllowed = getAllowedPackages().contains(pkg)
        val enabled = isEnabled()
        // Enabled and listed gives false, so the package is blocked. Enabled and unlisted passes.
        if (!(packageAllowed xor enabled)) {
            return false
        }

        // Activities are checked only when required. Otherwise any activity of a passing package
        // is allowed.
        return if (isActivityCheckRequired()) {
            getAllowedActivities().contains(launchActivityName)
        } else {
            true
        }
    }
}
