/*
 * Returns the receiver unchanged; the service loaders call it on each loaded implementation.
 */
package app.service

fun <A : Any> A.checkApply(): A {
    return this
}
