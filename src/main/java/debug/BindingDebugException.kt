package debug

/** Reported (not thrown) when a page is bound to its owner a second time. */
class BindingDebugException(message: String) : RuntimeException(message)
