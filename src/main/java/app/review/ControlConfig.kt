/*
 * Review control defaults: state "off", install time 168, max shows 5, intervals 3 and 24.
 */
package app.review

interface ControlConfig {
    val defaultControlState: String
        get() = "off"

    val defaultInstallTime: Int
        get() = 168

    val defaultMaxShowCount: Int
        get() = 5

    val defaultShowInterval: Int
        get() = 3

    val defaultUnreviewShowInterval: Int
        get() = 24
}
