package ad.business

import android.widget.Button
import com.ixvonex.ad.ad_interface.IAdTest
import com.ixvonex.ad.adbusiness.test.AdTestActivity
import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad test page, found through its IAdTest registration as the app finds its services. */
@RunWith(RobolectricTestRunner::class)
class AdTestPageTest {
    @Test fun registeredAdTestOpensTheTestPageWithItsButtonsAndNativeSlot() {
        val app = library.Boot.start()
        IAdTest.adTest.goToTestActivity(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AdTestActivity::class.java.name, started.component!!.className)

        val page = Robolectric.buildActivity(AdTestActivity::class.java, started).setup().get()
        assertNotNull(page.findViewById<Button>(resources.R.id.polite_button3))
        assertNotNull(page.findViewById<NativeAdLayout>(resources.R.id.nativeAdLayout))
    }
}
