/*
 * Singleton EventTracker that TrackingReporter implementations forward logAction calls to.
 */
package analytics.events

import analytics.tracking.EventTracker

object EventReporter : EventTracker {
}
