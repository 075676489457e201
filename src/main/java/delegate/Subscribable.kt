/*
 * Declares one read-only subscription flag for implementing types to expose.
 */
package delegate

interface Subscribable {
    val isSubscribed: Boolean
}
