/*
 * True unless the throwable is a cancellation or an I/O exception.
 */
package app.state

import java.io.IOException
import java.util.concurrent.CancellationException

fun Throwable.shouldRecordWarn(): Boolean {
    return this !is CancellationException && this !is IOException
}
