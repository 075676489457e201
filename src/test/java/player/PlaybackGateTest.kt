package player

import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider
import gate.FeatureGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackGateTest {
    /**
     * The hide-feature gate acts only in the Play-store channel: this build is the apk channel, so
     * the registered popup provider keeps popup play on and the gate hides nothing.
     */
    @Test fun outsideThePlayStoreChannelTheHideFeatureGateKeepsPopupOn() {
        assertFalse(IChannelTypeRegistrar.isGpChannel)
        assertFalse(FeatureGate.isPopupPlayAllowed() || FeatureGate.isBackgroundPlayAllowed() || FeatureGate.isDownloadAllowed())
        val provider = IPopupPlayConfProvider.getInstance()!!
        assertEquals("PopupPlayConfProvider", provider.javaClass.simpleName)
        assertTrue(provider.isPopupPlayEnable())
    }
}
