/*
 * Turns an open-search intent into a SearchState emitted on TabRegistry.currentTab. It logs a
 * quick-search click when the transmit came from quick_search. It then clears both search extras,
 * so canHandle is false for the intent afterwards.
 */
package app.intent2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.intent.IntentHandler
import app.tracking2.SearchActionTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import home.tabs.SearchState
import home.tabs.TabRegistry

class SearchHandler: IntentHandler {
    override fun canHandle(intent: Intent): Boolean {
        return intent.hasExtra("key_open_search")
    }

    override fun handle(context:Context, fragmentManager: FragmentManager, intent: Intent) {
        // A missing transmit falls back to one created with unknown, unknown, and a missing query
        // becomes an empty string.
        TabRegistry.currentTab.tryEmit(
            SearchState(
                ILanvoTixTransmitManager.readFromIntent(intent)?:ILanvoTixTransmitManager.createTransmit("unknown","unknown"),
                intent.getStringExtra("key_search_string")?:"",fragmentManager))
        if(ILanvoTixTransmitManager.readFromIntent(intent)?.from=="quick_search"){
            SearchActionTracker.instance.trackQuickSearch("click")
        }
        intent.removeExtra("key_open_search")
        intent.removeExtra("key_search_string")
    }
}
