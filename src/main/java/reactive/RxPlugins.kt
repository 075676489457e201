package reactive

import functions.ErrorConsumer

/** The global handler of errors that no subscriber took. */
object RxPlugins {
    @Volatile
    var errorHandler: ErrorConsumer<Throwable>? = null
        private set

    @JvmStatic
    fun setErrorHandler(handler: ErrorConsumer<Throwable>?) {
        errorHandler = handler
    }

    /** Passes [error] to the handler; without one it is rethrown on this thread. */
    @JvmStatic
    fun onError(error: Throwable) {
        val handler = errorHandler ?: throw error
        handler.accept(error)
    }
}
