package app.raltetor

import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.modulle.bubble_impl.BubbleApp
import app.prefs2.BooleanPreference
import app.prefs2.KeyValueStore

/**
 * Provides access to the stored preference that controls the download merge guide visibility.
 *
 * <p>Uses a delegated boolean property backed by {@link KeyValueStore} to keep the
 * persisted flag.</p>
 */
object RalteTorSettings {
    /**
     * The store is opened on the first getGuideStore call, which happens while this object
     * initializes.
     */
    private val guideStore: Lazy<KeyValueStore> = lazy { IKVProvider.getStore("download_merge_guide_guide") }

    // On by default only when the app was updated from a version below 30300000 to 30300000 or later.
    private val defaultGuide: Boolean =
        ISPActivationDataReader.getInstance().lastVersionCode < 30300000 &&
            BubbleApp.app.packageManager
                .getPackageInfo(BubbleApp.app.packageName, 0).versionCode >= 30300000

    /**
     * Must stay below guideStore and defaultGuide, because object properties initialize top to
     * bottom and getGuideStore() needs guideStore set. Example default: last version 30200000 and
     * installed 30300000 give true; 30300000 to 30400000 gives false.
     */
    private var guide: Boolean by BooleanPreference(getGuideStore(), "guide", defaultGuide)

    /**
     * Retrieves whether the guide should be displayed.
     *
     * @return {@code true} when the merge download guide is enabled
     */
    fun isGuideEnabled(): Boolean {
        return guide
    }

    /**
     * Supplies the key-value store managing the guide preference.
     *
     * @return the required key-value store
     */
    fun getGuideStore(): KeyValueStore {
        return guideStore.value
    }

    /**
     * Persists the guide display preference.
     *
     * @param flag {@code true} to enable the guide; {@code false} to disable it
     */
    fun setGuideEnabled(flag: Boolean) {
        guide = flag
    }
}
