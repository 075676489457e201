package listener

/**
 * Starts one production run; debug runs skip the push rules that would block it.
 */
interface Producer {
    fun start(isDebug: Boolean = false)
}
