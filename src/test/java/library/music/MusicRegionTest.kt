package library.music

import app.debug2.DebugConfig
import com.ixvonex.module.album_interface.IAlbumComponent
import com.ixvonex.module.music_interface.IMusicComponent
import library.Boot
import music.operation.MusicRegionSwitch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicRegionTest {

    /**
     * Without a remote "music/entrance" switch the music tab is on in the app's known regions
     * (the debug page's country stands for the device's), except Vietnam, and off elsewhere.
     */
    @Test fun musicSwitchFollowsCountry() {
        Boot.start()
        DebugConfig.pageEnabled.set(true)
        DebugConfig.textSetting.set("BR")
        assertTrue(MusicRegionSwitch().switch)
        DebugConfig.textSetting.set("VN")
        assertFalse(MusicRegionSwitch().switch)
        DebugConfig.textSetting.set("FR")
        assertFalse(MusicRegionSwitch().switch)
        // Callers reading the switch through the companion see it off too: no album entrance.
        assertFalse(IMusicComponent.getMusicSwitch())
        assertNull(IAlbumComponent.getUserAssetAlbumEntrance())
    }
}
