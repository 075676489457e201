package app.response

/**
 * Turns a null response into an IllegalStateException; non-null values pass through.
 */
inline fun <reified T> T?.ensureResponse() = this ?: throw IllegalStateException("No response")
