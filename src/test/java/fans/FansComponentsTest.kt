package fans

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.settings.fanclub.FanPrivilegePrefs
import app.vellenor.VelleNorFragment
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import com.ixvonex.module.toolbar_business.home.real.IHomeToolbarStyleProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fans component as the program finds it through its registration, on the real App. */
@RunWith(RobolectricTestRunner::class)
class FansComponentsTest {

    /**
     * The home toolbar's plugin is the fans friend banner, the fans feature is open (its gate never
     * closes it) and the invite code the banners show is the one stored for the device.
     */
    @Test fun homeToolbarCarriesTheFansBannerOfTheRegisteredComponent() {
        ApplicationProvider.getApplicationContext<Application>()
        assertEquals(VelleNorFragment::class.java, IHomeToolbarStyleProvider.styleProvider.getPluginFragmentClass())
        assertFalse(IFansComponents.isClose)
        FanPrivilegePrefs.inviteCode = "K7Q2"
        assertEquals("K7Q2", IFansComponents.inviteCode)
    }
}
