package local.recent

import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.modulle.bubble_impl.BubbleApp
import app.prefs2.BooleanPreference

object RecentGuide {
    /**
     * The store opens on first use of the cache.
     */
    private val cache by lazy { IKVProvider.getStore("local_recent_guide") }

    // Default to showing the guide only when the app was upgraded across version code 30200000.
    private val upgraded =
        with(ISPActivationDataReader.instance) {
            lastVersionCode < 30200000
        } && with(BubbleApp.app.packageManager.getPackageInfo(BubbleApp.app.packageName, 0)) {
            versionCode >= 30200000
        }

    /**
     * The upgrade check only supplies the default; once "guide" is written, the stored value is
     * returned instead.
     */
    var guide by BooleanPreference(cache, "guide", upgraded)
}
