/*
 * Cancellation that carries the caller tag which triggered it, so cancel logs can name the source.
 */
package activation.did

import java.util.concurrent.CancellationException

class ActivationCancelException(val from: String) : CancellationException(from)
