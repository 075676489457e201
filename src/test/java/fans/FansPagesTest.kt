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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fans pages bound through the fans module's data-binding mapper, on the real App. */
@RunWith(RobolectricTestRunner::class)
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
}
