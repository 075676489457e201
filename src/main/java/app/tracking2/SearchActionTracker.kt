/*
 * A shared instance sends quick_search actions, each with one type parameter, through
 * TrackingReporter's own trackAction.
 */
package app.tracking2

import analytics.events.TrackingReporter

class SearchActionTracker :TrackingReporter{

    companion object{
        val instance = SearchActionTracker()
    }

    override fun trackAction(actionCode: String, vararg pairs: Pair<String, String?>) {
        super.trackAction(actionCode, *pairs)
    }

    fun trackQuickSearch(type:String){
        trackAction("quick_search",Pair("type",type))
    }
}
