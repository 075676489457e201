package app.review

/**
 * Configuration for review action settings.
 *
 * This class manages settings for the review target, including package names and deeplinks.
 *
 * The following properties are available:
 * - [pkg]: Target application package name
 * - [universalDeeplink]: Generic deeplink URL
 * - [targetDeeplink]: Specific deeplink URL for the target application
 */
class ActionReviewConfig : ReviewConfig("action"), ActionConfig {
    /**
     * Each getter reads the "action" section on every access instead of caching a value.
     */
    override val pkg: String
        get() = function.getString("pkg", defaultPkg)

    /**
     * Both deeplinks fall back to empty strings when their keys are absent.
     */
    override val universalDeeplink: String
        get() = function.getString("universal_deeplink", defaultUniversalDeeplink)

    override val targetDeeplink: String
        get() = function.getString("target_deeplink", defaultTargetDeeplink)
}
