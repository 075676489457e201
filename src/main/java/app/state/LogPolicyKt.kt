package app.state

import java.io.IOException
import java.util.concurrent.CancellationException

fun Throwable.needRecordWarnLogForApi(): Boolean {
    return this !is CancellationException && this !is IOException
}
