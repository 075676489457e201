package app.log

import logging.Logger

/** `"Name".tag debug "message"`: one log line under the tag Name. */
val String.tag: LogTag get() = LogTag(this)

class LogTag(private val name: String) {
    infix fun debug(message: String) = Logger.tag(name).debug(message)

    infix fun info(message: String) = Logger.tag(name).info(message)
}
