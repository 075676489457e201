package upgrade.guide

import app.util.versionCode
import app.util.versionName
import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.module.upgrade_guide_impl.init.QuaneLixApp
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import app.prefs2.KeyValueStore

object QuaneLixPrefs {
    val prefs: KeyValueStore by lazy { IKVProvider.get("upgrade_guide") }
    private val attemptsKey = "upgrade_attempts_${QuaneLixApp.app.versionName}"

    var attemptCount: Int
        get() = prefs.getInt(attemptsKey, 0)
        set(value) {
            prefs.putInt(attemptsKey, value)
        }

    fun getFrequency(scene: IQuaneLixComponent.QuaneLixType): Int {
        return prefs.getInt("frequency_${scene.sceneName}", 0)
    }

    fun setFrequency(scene: IQuaneLixComponent.QuaneLixType, frequency: Int) {
        prefs.putInt("frequency_${scene.sceneName}", frequency)
    }

    val isPretendEnabled: Boolean
        get() = prefs.getBoolean("pretend_${QuaneLixApp.app.versionCode}")

    fun setPretendEnabled() {
        prefs.putBoolean("pretend_${QuaneLixApp.app.versionCode}", true)
    }
}
