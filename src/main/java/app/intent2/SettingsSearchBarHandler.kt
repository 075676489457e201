/*
 * Opens settings with a fresh bundle that flags the search-bar setting and logs a setting
 * quick-search event. It then removes the trigger extra, so canHandle is false for this intent
 * afterwards.
 */
package app.intent2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.intent.IntentHandler
import app.tracking2.SearchActionTracker
import com.ixvonex.module.settings_interface.ISettingsProvider

class SettingsSearchBarHandler : IntentHandler {
    override fun canHandle(intent: Intent): Boolean {
        return intent.hasExtra("key_open_search_bar_setting")
    }

    override fun handle(context:Context,fragmentManager: FragmentManager, intent: Intent) {
        // Only this flag is forwarded; the incoming intent's other extras are not copied.
        val bundle = Bundle()
        bundle.putBoolean("key_open_search_bar_setting", true)
        ISettingsProvider.goToSettings(context, bundle)
        SearchActionTracker.instance.trackQuickSearch("setting")
        intent.removeExtra("key_open_search_bar_setting")
    }
}
