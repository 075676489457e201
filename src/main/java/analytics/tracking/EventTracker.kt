package analytics.tracking

import com.ixvonex.buried_point_interface.ILanvoTixManager

interface EventTracker {
    object EventTrackerDefaults {
        /**
         * The pairs are spread back into a vararg, so each key/value pair reaches the manager as a
         * separate argument. Every event goes to the shared manager instance.
         */
        fun logEvent(tracker: EventTracker,
                     actionCode: String, vararg pairs: Pair<String, String>) {
            ILanvoTixManager.getInstance().log(actionCode, *pairs)
        }
    }
}
