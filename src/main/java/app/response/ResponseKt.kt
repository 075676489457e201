package app.response

/**
 * Turns a null response into an IllegalStateException; non-null values pass through.
 */
inline fun <reified T> T?.ensureResponse() = this ?: throw IllegalStateException("No response")

/** The value of a successful result; a failure becomes an [ApiException] with its reason. */
fun <T> com.ixvonex.extractor.host.host_interface.DResult<T>.unwrap(): T =
    value ?: throw ApiException((this as? com.ixvonex.extractor.host.host_interface.DResult.Failure)?.reason ?: "No response")
