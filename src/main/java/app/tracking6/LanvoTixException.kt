/*
 * Unchecked exception wrapping a network failure message for Logger.i.
 */
package app.tracking6

class LanvoTixException(msg: String) : RuntimeException(msg)
