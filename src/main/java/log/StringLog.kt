package log

import logging.Logger

/** Logs the receiver as an error line. */
fun String.e() = Logger.e(this)
