package event

/**
 * A value that LiveData hands to its observers once: the first getContentIfNotHandled() takes it,
 * later calls (a re-subscribing observer, a configuration change) get null.
 */
open class EventWrapper<out T>(val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
