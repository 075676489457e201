/*
 * Declares review action targets with defaults: the Play Store package and empty deeplinks.
 */
package app.review

interface ActionConfig {
    val pkg: String
    val universalDeeplink: String
    val targetDeeplink: String

    val defaultTargetDeeplink: String
        get() = ""

    val defaultPkg: String
        get() = "com.android.vending"

    val defaultUniversalDeeplink: String
        get() = ""
}
