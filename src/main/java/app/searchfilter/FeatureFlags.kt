/*
 * Holds a single switch, enabled, which is fixed at false.
 */
package app.searchfilter

object FeatureFlags {
    val enabled = false
}
