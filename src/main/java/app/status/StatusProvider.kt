/*
 * Declares a contract for a named component that reports whether it is enabled.
 */
package app.status

internal interface StatusProvider {

    fun getName(): String
    fun isEnabled(): Boolean

}
