package settings

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.buried.ConfigSyncManager
import app.configdialog.upgrade.ConfigDialogFragment
import com.google.gson.JsonParser
import com.ixvonex.module.config_dialog_impl.dao.ConfigDialogDatabase
import com.ixvonex.module.config_dialog_interface.IConfigDialogLaunch
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import config.dialog.TasksConfigSection
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** A dialog the backend configures, from the program's start: Splash, then MainActivity in the foreground. */
@RunWith(RobolectricTestRunner::class)
class ConfigDialogLaunchTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
            val root = JsonParser.parseString(backend.configFile.readText()).asJsonObject
            root.add("config_dialog", JsonParser.parseString("""{"tasks":{"task_map":{"welcome":{
                "content":{"title":"What's new","text":"Try the new player","button":"Open",
                  "action":{"type":"url","url":"https://example.com/new"}},
                "filter":{"scene":["launch","configupdate"],"interval":{"type":"only"}},
                "can_cover":true,"priority":1}}}}"""))
            backend.configFile.writeText(root.toString())
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<ConfigDialogFragment>()

    @Test fun theConfiguredDialogShowsOnTheMainScreenOnceUnderItsFrequency() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a device has an android id; Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // the App fetches the config as it starts; the launch then finds the task
        val fetched = System.currentTimeMillis() + 20_000
        while (TasksConfigSection().getTasks().isEmpty() && System.currentTimeMillis() < fetched) { idle(); Thread.sleep(20) }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup().windowFocusChanged(true)
        val main = controller.get()
        val until = System.currentTimeMillis() + 20_000
        while (shown(main).isEmpty() && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }
        val dialog = shown(main).single()
        assertEquals("welcome", dialog.dialogName)
        val onScreen = texts(dialog.requireView())
        assertTrue(onScreen.toString(), "What's new" in onScreen && "Try the new player" in onScreen && "Open" in onScreen)
        // shown once: ConfigDialog.db records it, and a later launch of the page shows nothing more
        assertNotNull(ConfigDialogDatabase.instance.configDao.find("welcome"))
        dialog.dismiss(); idle()
        IConfigDialogLaunch.launchPage(); idle()
        assertTrue(shown(main).isEmpty())
        // a new intent carries the first-foreground flags over through the registered launch
        controller.newIntent(android.content.Intent(main, MainActivity::class.java)); idle()
        assertTrue(shown(main).isEmpty())
    }

    /** A download dialog whose task gives no link closes on its button: no download starts whose end would close it. */
    @Test fun aDownloadButtonThatStartsNoDownloadClosesTheDialog() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val original = backend.configFile.readText()
        val root = JsonParser.parseString(original).asJsonObject
        root.add("config_dialog", JsonParser.parseString("""{"tasks":{"task_map":{"update":{
            "content":{"title":"Update ready","text":"Get the new version","button":"Get","can_close":true,
              "action":{"type":"download","pkg":"com.example.partner"}},
            "filter":{"scene":["launch"],"interval":{"type":"only"}},"can_cover":true,"priority":1}}}}"""))
        fun serve(text: String) {
            val last = backend.configFile.lastModified()
            backend.configFile.writeText(text)
            backend.configFile.setLastModified(maxOf(last, System.currentTimeMillis()) + 10_000)
        }
        try {
            serve(root.toString())
            ConfigSyncManager.restartSync("wifi")
            val fetched = System.currentTimeMillis() + 20_000
            while (TasksConfigSection().getTasks()["update"] == null && System.currentTimeMillis() < fetched) { idle(); Thread.sleep(20) }
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().windowFocusChanged(true).get()
            val until = System.currentTimeMillis() + 20_000
            while (shown(main).isEmpty() && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }
            val dialog = shown(main).single()
            assertEquals("update", dialog.dialogName)
            fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
            views(dialog.requireView()).first { it is TextView && it.isShown && it.text.toString() == "Get" }.performClick()
            val closed = System.currentTimeMillis() + 5_000
            while (shown(main).isNotEmpty() && System.currentTimeMillis() < closed) { idle(); Thread.sleep(20) }
            assertTrue(shown(main).isEmpty())
        } finally {
            serve(original)
        }
    }
}
