/*
 * Exception carrying an API failure message; it is open for subclasses.
 */
package app.response

open class ApiException : Exception {
    constructor(msg: String) : super(msg)
}
