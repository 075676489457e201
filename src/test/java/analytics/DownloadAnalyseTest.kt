package analytics

import android.os.Looper
import android.widget.FrameLayout
import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAActivity
import app.analyse.download.DownloadAnalyseFragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.analyse_interface.IAnalyseDownloadEntrance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The download analysis page, opened through IAnalyseDownloadEntrance (ServiceLoader) on the real App. */
@RunWith(RobolectricTestRunner::class)
class DownloadAnalyseTest {

    /** A link the data service can't analyse: the page shows, then tells so and closes. */
    @Test fun unknownVideoClosesThePageWithAMessage() {
        // an MVVM (AppCompat) activity of the app hosts the page
        val screen = Robolectric.buildActivity(InvitationCodeQAActivity::class.java).setup().get()
        val container = FrameLayout(screen).apply { id = 0x7e0a0001 }
        screen.setContentView(container)
        IAnalyseDownloadEntrance.openAnalyseDownload(
            screen, "https://www.youtube.com/watch?v=zzzzzzzzzzz", "Nothing", container.id,
            ILanvoTixTransmitManager.createTransmit("test")
        )
        val fm = screen.supportFragmentManager
        fm.executePendingTransactions()
        assertTrue(fm.findFragmentById(container.id) is DownloadAnalyseFragment)

        val end = System.currentTimeMillis() + 20_000
        while (fm.findFragmentById(container.id) != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(null, fm.findFragmentById(container.id))
        assertEquals("Could not get this video's download links", ShadowToast.getTextOfLatestToast())
    }
}
