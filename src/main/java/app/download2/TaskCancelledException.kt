/*
 * Cancellation type that coroutines treat the same as ordinary cancellation.
 */
package app.download2

import java.util.concurrent.CancellationException

internal class TaskCancelledException : CancellationException()
