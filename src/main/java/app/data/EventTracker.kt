/*
 * Single shared object implementing the imported tracker interface, relying entirely on its
 * default methods.
 */
package app.data

import analytics.tracking.EventTracker as EventLogger

object EventTracker : EventLogger
