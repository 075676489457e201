package settings

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.intent2.SettingsSearchBarHandler
import app.settings.item.PageSettingsItem
import com.ixvonex.module.settings_impl.SettingsActivity
import com.ixvonex.module.settings_interface.ISettingsProvider
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The ways into the settings screen, on the real App from the manifest. */
@RunWith(RobolectricTestRunner::class)
class SettingsEntryTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    /**
     * The search-bar settings shortcut in an intent opens the settings screen at that setting and
     * is used up once handled; the Me tab's settings row is the full-page kind.
     */
    @Test fun searchBarShortcutOpensTheSettingsScreen() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val intent = Intent().putExtra("key_open_search_bar_setting", true)
        val handler = SettingsSearchBarHandler()
        assertTrue(handler.canHandle(intent))
        handler.handle(screen, screen.supportFragmentManager, intent)

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("key_open_search_bar_setting", false))
        assertFalse(handler.canHandle(intent))
        assertTrue(ISettingsProvider.getSettingEntranceGroup {} is PageSettingsItem)
    }
}
