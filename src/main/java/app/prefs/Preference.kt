/*
 * Common contract for typed settings: a fallback value and the current value.
 */
package app.prefs

interface Preference<T> {
    val defaultValue: T
    val value: T
}
