package exceptions

/** A stream could not be loaded or played. */
open class StreamException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
