/*
 * Stores upgrade-guide counters and flags in the lazily opened "upgrade_guide" key-value store.
 * The attempt-count key includes the version name and the pretend key includes the version code,
 * so both start fresh after an upgrade. Per-scene frequencies are keyed only by scene name and
 * carry over across versions.
 */
package upgrade.guide

import app.util.DeviceInfo
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.module.upgrade_guide_impl.init.QuaneLixApp
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import app.prefs2.KeyValueStore

object QuaneLixPrefs {
    val prefs: KeyValueStore by lazy { IKVProvider.get("upgrade_guide") }
    /**
     * Computed once when the object initializes.
     */
    private val attemptsKey = "upgrade_attempts_${DeviceInfo.getVersionName(QuaneLixApp.app)}"

    var attemptCount: Int
        get() = prefs.getInt(attemptsKey, 0)
        set(value) {
            prefs.putInt(attemptsKey, value)
        }

    fun getFrequency(scene: IQuaneLixComponent.QuaneLixType): Int {
        return prefs.getInt("frequency_${scene.getSceneName()}", 0)
    }

    fun setFrequency(scene: IQuaneLixComponent.QuaneLixType, frequency: Int) {
        prefs.putInt("frequency_${scene.getSceneName()}", frequency)
    }

    val isPretendEnabled: Boolean
        get() = prefs.getBoolean("pretend_${DeviceInfo.getVersionCode(QuaneLixApp.app)}")

    fun setPretendEnabled() {
        prefs.putBoolean("pretend_${DeviceInfo.getVersionCode(QuaneLixApp.app)}", true)
    }
}
