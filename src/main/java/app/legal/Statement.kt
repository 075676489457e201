/*
 * Gives the statement URL, or a built-in default when none is set.
 */
package app.legal

class Statement : Security("statement") {
    val statementUrl: String?
        get() = function.getString("url", "https://statement.example/home")
}
