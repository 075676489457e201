/*
 * Persists whether the guide has been shown, in a key-value store named "guide". On first use,
 * that store imports GuideApp.app's default SharedPreferences.
 */
package guide

import android.preference.PreferenceManager
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.module.guide_impl.init.GuideApp
import guidekey.GuideShownKey
import prefkey.buildKey

object GuidePrefs {

    /**
     * Because this is lazy, the import runs only once, on the first read or write, so GuideApp.app
     * must already be set by then.
     */
    private val prefs by lazy {
        val preference = PreferenceManager.getDefaultSharedPreferences(GuideApp.app)
        IKVProvider.getKV2("guide").also {
            it.importPrefs(preference)
        }
    }

    /**
     * Reads false when the key has never been written.
     */
    val isGuideShown: Boolean
        get() = prefs.getBoolean(GuideShownKey.buildKey(), false)

    fun setGuideShown(value: Boolean) {
        prefs.putBoolean(GuideShownKey.buildKey(), value)
    }

}
