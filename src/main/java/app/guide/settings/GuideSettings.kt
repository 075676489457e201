/*
 * Keeps two persisted guide flags in the "subscription_merge_guide" key-value store. Each flag
 * defaults to whether this launch follows an update from below version code 30000000 to at least
 * that code. Declaration order matters, because init must set that default before the flag
 * properties below are initialized.
 */
package app.guide.settings

import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.base_impl.init.BaseApp
import app.prefs2.BooleanPreference

object GuideSettings {

    val guideStore by lazy {
        IKVProvider.getKV2("subscription_merge_guide")
    }

    // True when the app was updated from a version below 30000000 to one at or above it
    private val isUpgraded: Boolean

    init {
        // A stored last version of, say, 29000000 with an installed 30000000 gives true, while a
        // stored 30000000 or more always gives false.
        isUpgraded = if (ISPActivationDataReader.getInstance().lastVersionCode < 30000000) {
            val pkgInfo = BaseApp.app.packageManager.getPackageInfo(BaseApp.app.packageName, 0)
            pkgInfo.versionCode >= 30000000
        } else {
            false
        }
    }

    /**
     * Declared after init, so isUpgraded already holds its computed value when it is passed here
     * as the default.
     */
    var tabGuide by BooleanPreference(guideStore, "tab_guide", isUpgraded)

    var itemGuide by BooleanPreference(guideStore, "item_guide", isUpgraded)

}
