package fans

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.analytics3.toTransmitFromBundle
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecActivity
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import app.settings.fanclub.FanPrivilegePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import share.ui.ShareMyselfDialog

/** The fans pages bound through the fans module's data-binding mapper, on the real App. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class FansPagesTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The registered component's fans toast, bound through the fans module's mapper, shows its
     * text; tapping it opens the fan-privilege page.
     */
    @Test fun fansToastShowsItsTextAndOpensThePrivilegePage() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val toast = IFansComponents.createFansToastView(
            "3 privileges unlocked", screen, ILanvoTixTransmitManager.createTransmit("test"), "test"
        )
        // shown on the screen, where its binding runs
        screen.setContentView(toast)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(toast).contains("3 privileges unlocked"))

        toast.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(WelmeTecActivity::class.java.name, opened.component!!.className)
        // the page is told it was opened from the toast
        assertEquals("toast", opened.extras!!.toTransmitFromBundle().from)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun png(view: View, name: String) {
        val shot = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/$name.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The page the toast opens shows the device's invite code (tapped, it is copied), the
     * privilege rows with their icons and names, back, share (tapped, the share sheet) and the
     * badge, and a level icon per invited friend.
     */
    @Test fun privilegePageShowsTheCodeRowsAndButtons() {
        FanPrivilegePrefs.inviteCode = "K7Q2"
        FanPrivilegePrefs.inviteCount = 2
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val toast = IFansComponents.createFansToastView("3 privileges unlocked", screen, ILanvoTixTransmitManager.createTransmit("test"), "test")
        screen.setContentView(toast)
        toast.performClick()
        val page = Robolectric.buildActivity(WelmeTecActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = page.window.decorView
        png(root, "fans_privilege")
        val all = views(root)
        fun image(name: String) = all.filterIsInstance<ImageView>().filter { it.contentDescription == name && it.isShown }
        // back, share and the badge show their pictures
        listOf("Back", "Share", "Fan badge").forEach { assertTrue(it, image(it).single().let { v -> v.drawable != null && v.width > 0 }) }
        // two friends invited: two level icons
        assertEquals(2, image("Level").count { it.drawable != null && it.width > 0 })
        // each privilege row shows its icon and its name
        val rows = all.filter { it.tag is app.fans3.WelmeTecBean }.map { it as ViewGroup }
        assertEquals(listOf("Download", "Background play", "Popup play", "HD"), rows.map { (it.getChildAt(1) as TextView).text.toString() })
        assertTrue(rows.all { (it.getChildAt(0) as ImageView).drawable != null })
        // the code, tapped, is copied
        val code = all.filterIsInstance<TextView>().single { it.text.toString() == "K7Q2" && it.parent is com.google.android.flexbox.FlexboxLayout }
        (code.parent as View).performClick()
        val clipboard = page.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("K7Q2", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // share opens the share sheet
        image("Share").single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(page.supportFragmentManager.fragments.singleOrNull { it is ShareMyselfDialog })
    }

    @org.junit.After fun closeDialogs() = app.ui.overlay.MvvmDialogFragment.dismissMatching { true }
}
