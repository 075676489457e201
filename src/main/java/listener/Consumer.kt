package listener

/**
 * Shows what a producer stored; debug runs skip the push rules that would block it.
 */
interface Consumer {
    fun consume(isDebug: Boolean = false)
}
