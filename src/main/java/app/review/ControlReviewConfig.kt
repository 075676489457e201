package app.review

/**
 * Configuration for review control settings.
 *
 * The following properties are available:
 * - [isControlOn]: Whether the review control state is "on".
 * - [installTime]: The time since installation before showing the review prompt.
 * - [maxShowCount]: The maximum number of times the review prompt can be shown.
 * - [showInterval]: The time between successive showings of the review prompt.
 * - [unreviewShowInterval]: The time between showings of the review prompt for users who have not reviewed.
 */
class ControlReviewConfig : ReviewConfig("control"), ControlConfig {
    /**
     * Only the exact lowercase string "on" enables control; "On", "true" or anything else reads as
     * off.
     */
    val isControlOn: Boolean
        get() = "on" == function.getString("control_state", defaultControlState)

    /**
     * Re-read on every access; the ControlConfig defaults 168, 5, 3 and 24 apply when keys are
     * absent.
     */
    val installTime: Int
        get() = function.getInt("install_time", defaultInstallTime)

    val maxShowCount: Int
        get() = function.getInt("max_show_count", defaultMaxShowCount)

    val showInterval: Int
        get() = function.getInt("show_interval", defaultShowInterval)

    val unreviewShowInterval: Int
        get() = function.getInt("unreview_show_interval", defaultUnreviewShowInterval)
}
