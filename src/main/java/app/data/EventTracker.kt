package app.data

import analytics.tracking.EventLogger

/**
 * Shared EventLogger used to report events from the app.
 */
object EventTracker : EventLogger
