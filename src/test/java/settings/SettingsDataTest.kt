package settings

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.debug2.DebugConfig
import app.debug2.debugValueOr
import com.ixvonex.kv_interface.IKVProvider
import free.tube.premium.dzapk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import settings.data.SettingsDataManager

@RunWith(RobolectricTestRunner::class)
class SettingsDataTest {

    /**
     * The App's start runs init: it fills the default download paths and marks the stores moved.
     * A store not yet moved (an update from an older version) gets the old stores moved into
     * setting.sp at the next start, once (old push switches default to on); the debug overrides
     * apply only while the debug page is enabled and are cleared when it is turned off.
     */
    @Test fun initMigratesOnceAndDebugOverridesFollowThePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val kv = SettingsDataManager.kvStore
        assertTrue(config.PlaybackSettings.valueY.value.endsWith("/Tuber"))
        assertTrue(kv.getBoolean("k_migrate"))

        kv.remove("k_migrate")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("old_key", "old").commit()
        IKVProvider.getKV2("push_kv").putBoolean("key_ytb_msg_setting", false)
        SettingsDataManager.init(app)
        assertEquals("old", kv.getString("old_key", null))
        assertTrue(kv.getBoolean(app.getString(R.string.trending_video_push_key)))
        assertFalse(kv.getBoolean(app.getString(R.string.new_notification_push_key), true))

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("old_key", "newer").commit()
        SettingsDataManager.init(app)
        assertEquals("old", kv.getString("old_key", null))

        assertFalse(DebugConfig.isDebugEnabled)
        ShadowLooper.idleMainLooper()
        DebugConfig.textSetting.set("BR")
        assertEquals("US", "US".debugValueOr(DebugConfig.textSetting))
        DebugConfig.pageEnabled.set(true)
        assertEquals("BR", "US".debugValueOr(DebugConfig.textSetting))
        // the collector (on the main looper) sees the page on before it is turned off
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        DebugConfig.pageEnabled.set(false)
        // The reset runs on the main looper, fed from a GlobalScope collector
        repeat(100) { if (DebugConfig.textSetting.value.isNotEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertEquals("", DebugConfig.textSetting.value)
        assertEquals(null, kv.getString(app.getString(R.string.debug_text_setting), null))
    }
}
