/*
 * Holds the short-video guide flag, stored as a BooleanPreference under the short_video key in its
 * own key-value store. Its default comes from comparing the previously recorded version code with
 * the installed one.
 */
package shortvideo

import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.modulle.bubble_impl.BubbleApp
import app.prefs2.BooleanPreference

object ShortDalnoVel {

    private val guideCache = lazy {
        IKVProvider.getStore("short_video_guide_guide")
    }

    // On by default only when updating from a build below 30600000 to 30600000 or newer
    private val versionSupported = run {
        val versionCode = ISPActivationDataReader.getInstance().lastVersionCode
        // Example: a recorded 30500000 with an installed 30600000 gives true, while a recorded
        // 30600000 gives false whatever is installed.
        if (versionCode >= 30600000 ||
            BubbleApp.app.packageManager.getPackageInfo(BubbleApp.app.packageName, 0).versionCode < 30600000) {
            false
        } else {
            true
        }
    }

    private val guideStorage = BooleanPreference(guideCache.value, METADATA_ID, versionSupported)

    var guide by guideStorage

    /**
     * A const is inlined, so guideStorage can use it even though it is declared earlier in the
     * object.
     */
    private const val METADATA_ID = "short_video"

}
