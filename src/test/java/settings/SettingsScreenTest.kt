package settings

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.common.NavigationHelper
import app.debug2.DebugConfig
import app.playqueue.SinglePlayQueue
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import playback.StreamInfoItem
import playback.StreamType
import app.me2.MeFragment
import com.ixvonex.module.settings_impl.FilePickerActivityProxy
import app.settings.item.PageSettingsItem
import com.ixvonex.module.push_interface.IPushManager
import com.ixvonex.module.settings_impl.SettingsActivity
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import config.GeneralSettings
import debug.DebugEntranceCheckDialog
import app.settings.binding.SettingsListBinding
import settings3.SettingsBasePage
import config.ReportSettings
import free.tube.premium.dzapk.R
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
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

/** The settings screen from the program's start: Splash, MainActivity, the Me tab's settings row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private fun turn(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) =
        views(view).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    /** The shown text's nearest clickable view, as a tap on the text reaches it. */
    private fun tap(root: View, text: String) {
        var v: View? = views(root).single { it.isShown && (it as? TextView)?.text?.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** The window x and y of [v]. */
    private fun at(v: View) = IntArray(2).also(v::getLocationInWindow)

    private fun top(root: View, text: String) = at(views(root).first { it.isShown && (it as? TextView)?.text?.toString() == text })[1]

    /** Scrolls the shown list row by row until the text shows. */
    private fun scrollTo(root: View, text: String) {
        val list = views(root).filterIsInstance<RecyclerView>().single { it.isShown }
        for (i in 0 until list.adapter!!.itemCount) {
            if (text in texts(root)) return
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test fun settingsOpenFromTheMeTabAndAChangedSwitchStaysAndIsRead() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val tabs = main.requireViewById<View>(R.id.main_bottom_tab)
        turn { main.getString(R.string.uy) in texts(tabs) }
        tap(tabs, main.getString(R.string.uy))

        // the Me page's settings row, labelled, starts the settings screen
        fun me() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<MeFragment>().singleOrNull { it.isVisible }
        fun row() = me()?.groupAdapter?.let { a -> (0 until a.itemCount).indexOfFirst { a.getItem(it) is PageSettingsItem } } ?: -1
        turn { row() >= 0 && me()!!.recyclerView.findViewHolderForAdapterPosition(row()) != null }
        val entrance = me()!!.recyclerView.findViewHolderForAdapterPosition(row())!!.itemView
        assertEquals(listOf(main.getString(R.string.settings_title)), texts(entrance))
        tap(entrance, main.getString(R.string.settings_title))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        // the main settings page lists its pages; the notifications page opens from it
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
        val general = screen.get().getString(R.string.settings_general)
        val notifications = screen.get().getString(R.string.settings_notification)
        turn { notifications in texts(screen.get().window.decorView) }
        val listed = texts(screen.get().window.decorView)
        assertTrue(listed.toString(), listed.containsAll(listOf(general, notifications)))
        // the entries are a list, one under another, under the toolbar's title
        val tops = listOf(R.string.settings_title, R.string.settings_general, R.string.settings_download, R.string.settings_notification)
            .map { top(screen.get().window.decorView, screen.get().getString(it)) }
        assertEquals(tops.toString(), tops.distinct().sorted(), tops)
        tap(screen.get().window.decorView, notifications)

        // the video-message switch is turned off where the push manager reads it
        val push = screen.get().getString(R.string.settings_message_push)
        turn { push in texts(screen.get().window.decorView) }
        assertTrue(IPushManager.instance.isYtbMessageSettingOpen)
        fun pushSwitch() = views(views(screen.get().window.decorView).first { (it as? TextView)?.text?.toString() == push }.parent as ViewGroup)
            .filterIsInstance<SwitchCompat>().single()
        assertTrue(pushSwitch().isChecked)
        tap(screen.get().window.decorView, push)
        // the row is bound again with its item, so its switch shows it off at once
        turn { !pushSwitch().isChecked }
        assertFalse(pushSwitch().isChecked)
        assertFalse(ReportSettings.messagePush.value)
        assertFalse(IPushManager.instance.isYtbMessageSettingOpen)

        // made again (as after a restart of the screen) the page shows the switch off
        screen.recreate()
        turn { push in texts(screen.get().window.decorView) }
        assertFalse(pushSwitch().isChecked)
    }

    /**
     * The general page lists its rows; a switch is stored where the page reads it back when made
     * again; the toolbar's back arrow, above the rows, goes back to the main list.
     */
    @Test fun generalPageStoresItsSwitches() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val root = { screen.get().window.decorView }
        val s = { id: Int -> screen.get().getString(id) }
        turn { s(R.string.settings_general) in texts(root()) }
        tap(root(), s(R.string.settings_general))
        turn { s(R.string.settings_option_theme) in texts(root()) }
        assertTrue(texts(root()).containsAll(listOf(s(R.string.settings_option_theme), s(R.string.settings_general_captions))))
        val shot = Bitmap.createBitmap(root().width, root().height, Bitmap.Config.ARGB_8888)
        root().draw(Canvas(shot))
        File("target/general.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertTrue(GeneralSettings.volumeGesture.value)
        scrollTo(root(), s(R.string.settings_general_volume_gesture))
        tap(root(), s(R.string.settings_general_volume_gesture))
        assertFalse(GeneralSettings.flagS1.value)

        screen.recreate()
        turn { s(R.string.settings_option_theme) in texts(root()) }
        scrollTo(root(), s(R.string.settings_general_volume_gesture))
        val row = views(root()).first { (it as? TextView)?.text?.toString() == s(R.string.settings_general_volume_gesture) }.parent as ViewGroup
        assertFalse(views(row).filterIsInstance<SwitchCompat>().single().isChecked)
        // the title stands above its summary, both before the switch at the row's end
        val (label, sw) = row.getChildAt(0) to views(row).filterIsInstance<SwitchCompat>().single()
        assertTrue(at(label)[0] + label.width <= at(sw)[0] && at(label)[1] + label.height <= at(row.getChildAt(1))[1])
        GeneralSettings.volumeGesture.reset()

        val back = views(root()).filterIsInstance<ImageView>().first { it.isShown && it.drawable != null }
        assertTrue(at(back)[1] + back.height <= at(row)[1])
        back.performClick()
        turn { s(R.string.settings_download) in texts(root()) }
        assertFalse(s(R.string.settings_option_theme) in texts(root()))
    }

    /** Each page of the main list opens under its toolbar, which shows the page's title above its rows. */
    @Test fun eachPageShowsItsTitle() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val root = { screen.get().window.decorView }
        val s = { id: Int -> screen.get().getString(id) }
        fun page() = screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<SettingsBasePage<*>>().singleOrNull { it.isResumed }
        fun title() = (page()?.getBinding() as? SettingsListBinding)?.toolbarBinding?.title
        for ((id, name) in listOf(R.string.settings_general to "general", R.string.settings_download to "download",
                R.string.settings_history to "history", R.string.settings_content to "content", R.string.settings_notification to "notifications")) {
            turn { page() == null && s(id) in texts(root()) }
            tap(root(), s(id))
            turn { title()?.text?.toString() == s(id) }
            val title = title()!!
            assertEquals(s(id), title.text.toString())
            assertTrue(title.isShown && at(title)[1] + title.height <= at(page()!!.getBinding().recyclerView)[1])
            val shot = Bitmap.createBitmap(root().width, root().height, Bitmap.Config.ARGB_8888)
            root().draw(Canvas(shot))
            File("target/settings-$name-title.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            screen.get().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * A choice row opens its options page, a list under its title with the stored option selected;
     * the picked option is stored and shown selected, and the row shows it when the screen is made again.
     */
    @Test fun aChoiceIsPickedOnItsOptionsPage() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val root = { screen.get().window.decorView }
        val s = { id: Int -> screen.get().getString(id) }
        turn { s(R.string.settings_general) in texts(root()) }
        tap(root(), s(R.string.settings_general))
        val title = s(R.string.settings_option_default_resolution)
        turn { title in texts(root()) }
        // the row shows its value (720p) below its title, apart
        val label = views(root()).first { it.isShown && (it as? TextView)?.text?.toString() == title }
        assertTrue(at(label)[1] + label.height <= top(root(), screen.get().resources.getStringArray(R.array.general_resolution_entries)[2]))
        tap(root(), title)

        // the list, scrolled to the stored option (720p), shows it selected, each circle beside its label
        val options = screen.get().resources.getStringArray(R.array.general_resolution_entries).toList()
        turn { texts(root()).containsAll(options.subList(2, 5)) }
        fun circle(o: String) = (views(root()).first { (it as? TextView)?.text?.toString() == o }.parent as ViewGroup).getChildAt(0) as ImageView
        fun checked() = options.filter { it in texts(root()) && shadowOf(circle(it).drawable).createdFromResId == R.drawable.ic_settings_checked }
        assertTrue(top(root(), title) < top(root(), options[2]))
        assertTrue(at(circle(options[2]))[0] + circle(options[2]).width <= at((circle(options[2]).parent as ViewGroup).getChildAt(1))[0])
        assertEquals(listOf(options[2]), checked())
        // the page takes no tap in its first 300 ms
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        tap(root(), options[3])
        val picked = screen.get().resources.getStringArray(R.array.general_resolution_values)[3]
        assertEquals(picked, GeneralSettings.valueS.value)
        turn { checked() == listOf(options[3]) }
        assertEquals(listOf(options[3]), checked())

        // back on the general page, and again when the screen is made anew, the row shows the choice
        fun row() = views(root()).filter { (it as? TextView)?.text?.toString() == title }
            .map { texts(it.parent as View) }.firstOrNull { it.size > 1 }
        screen.get().onBackPressedDispatcher.onBackPressed()
        turn { row()?.contains(options[3]) == true }
        assertEquals(listOf(title, options[3]), row())
        screen.recreate()
        turn { row()?.contains(options[3]) == true }
        assertEquals(listOf(title, options[3]), row())

        // a video then starts at the highest of its resolutions (360p, 720p) not above the picked 480p
        NavigationHelper.playWithCurrentPlayerType(screen.get(), SinglePlayQueue(StreamInfoItem(0, "https://www.youtube.com/watch?v=v01", "v01", StreamType.VIDEO_STREAM)),
            ILanvoTixTransmitManager.createTransmit("test"), false)
        val player = Robolectric.buildService(MainPlayer::class.java, shadowOf(screen.get().application).nextStartedService).create().startCommand(0, 1).get().playerFragment
        turn { player.currentTag?.selectedStream != null }
        assertEquals("360p", player.qualityText.text.toString())
        GeneralSettings.valueS.reset()
    }

    /** The main list's Download entry opens its page; a folder row picks a folder, which the row then shows. */
    @Test fun downloadPagePicksAFolder() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val root = { screen.get().window.decorView }
        val s = { id: Int -> screen.get().getString(id) }
        turn { s(R.string.settings_download) in texts(root()) }
        tap(root(), s(R.string.settings_download))
        turn { s(R.string.setting_storage_download_dir) in texts(root()) }
        tap(root(), s(R.string.setting_storage_download_dir))

        turn { shadowOf(screen.get()).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals(FilePickerActivityProxy::class.java.name, request.intent.component!!.className)
        val folder = java.io.File(android.os.Environment.getExternalStorageDirectory(), "Movies/Picked").apply { mkdirs() }
        shadowOf(screen.get()).receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(folder)))
        turn { folder.path in texts(root()) }
        val row = views(root()).first { (it as? TextView)?.text?.toString() == s(R.string.setting_storage_download_dir) }.parent as ViewGroup
        assertTrue(texts(row).toString(), folder.path in texts(row))
    }

    /**
     * Nine taps on the title ask for the passcode: the input above the two labelled buttons, Clear
     * empties it, a wrong one closes the dialog and leaves Debug out.
     */
    @Test fun debugPasscodeIsClearedAndVerifiedByTap() {
        val s = { a: Activity, id: Int -> a.getString(id) }
        fun dialog(a: androidx.fragment.app.FragmentActivity) =
            a.supportFragmentManager.fragments.filterIsInstance<DebugEntranceCheckDialog>().firstOrNull { it.dialog?.isShowing == true }
        fun ask(a: androidx.fragment.app.FragmentActivity, code: String): View {
            turn { s(a, R.string.settings_general) in texts(a.window.decorView) }
            repeat(10) { tap(a.window.decorView, s(a, R.string.settings_title)) }
            turn { dialog(a) != null }
            val d = dialog(a)!!
            val box = views(d.dialog!!.window!!.decorView).filterIsInstance<EditText>().single()
            box.setText(code)
            return d.dialog!!.window!!.decorView
        }
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val first = screen.get()
        val d = ask(first, "wrong")
        val box = views(d).filterIsInstance<EditText>().single()
        val (clear, verify) = listOf("Clear", "Verify").map { t -> views(d).single { it is Button && it.text.toString() == t } }
        assertTrue(at(box)[1] + box.height <= at(clear)[1] && at(clear)[0] + clear.width <= at(verify)[0])
        clear.performClick()
        turn { box.text.isEmpty() }
        assertEquals("", box.text.toString())
        box.setText("wrong")
        verify.performClick()
        turn { dialog(first) == null }
        assertTrue(dialog(first) == null && s(first, R.string.settings_debug) !in texts(first.window.decorView))
    }

    /** With the debug page on, the main list shows Debug; it lists its five pages and opens the network page. */
    @Test fun debugPagesOpenFromTheSettings() {
        DebugConfig.pageEnabled.set(true)
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val root = { screen.get().window.decorView }
        val s = { id: Int -> screen.get().getString(id) }
        turn { s(R.string.settings_debug) in texts(root()) }
        tap(root(), s(R.string.settings_debug))
        val pages = listOf(R.string.appInfoTitle, R.string.configTitle, R.string.networkTitle, R.string.pushTitle, R.string.otherTitle).map(s)
        turn { texts(root()).containsAll(pages) }
        assertTrue(texts(root()).toString(), texts(root()).containsAll(pages))
        tap(root(), s(R.string.networkTitle))
        turn { s(R.string.debug_base_url) in texts(root()) }
        assertTrue(texts(root()).toString(), texts(root()).containsAll(listOf(s(R.string.debug_mode), s(R.string.debug_base_url))))
        DebugConfig.pageEnabled.set(false)
    }
}
