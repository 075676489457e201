package state.error

/** Written for the build: a state the code expects to hold does not (reported, not thrown). */
class StateViolationException(message: String? = null) : IllegalStateException(message)
