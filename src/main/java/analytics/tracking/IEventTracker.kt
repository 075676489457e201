package analytics.tracking

import com.ixvonex.buried_point_interface.ILanvoTixManager

/** An analytics sink whose actions carry plain (non-null) values; every action goes to the shared manager. */
interface IEventTracker {
    fun logAction(actionCode: String, vararg pairs: Pair<String, String>) {
        ILanvoTixManager.getInstance().log(actionCode, *pairs)
    }
}
