package app.buried

import java.util.concurrent.CancellationException

/**
 * A CancellationException that keeps its message in from.
 */
class ConfigCancellationException(val from: String) : CancellationException(from)
