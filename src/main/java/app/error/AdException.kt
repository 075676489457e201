/*
 * An unchecked exception type carrying no message or cause.
 */
package app.error

class AdException : RuntimeException()
