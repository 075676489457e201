package settings

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.debug2.DebugConfig
import com.ixvonex.buried_point_interface.ILanvoTixStorageFloor
import com.ixvonex.module.settings_impl.debug.DebugSettingsViewModel
import com.ixvonex.module.settings_impl.debug.config.ConfigSettingsViewModel
import com.ixvonex.module.settings_impl.debug.network.NetworkSettingsViewModel
import com.ixvonex.module.settings_impl.debug.other.OtherSettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings3.ItemIds

/** The debug pages' rows on the real App: what a tap or long press changes. */
@RunWith(RobolectricTestRunner::class)
class DebugPagesTest {
    private val view get() = View(ApplicationProvider.getApplicationContext())

    /** The debug page's switch turns the debug page on (its pages open from the settings in SettingsScreenTest). */
    @Test fun debugPageSwitchTurnsDebugOn() {
        DebugConfig.pageEnabled.set(false)
        val vm = DebugSettingsViewModel()
        vm.toggleSwitch()
        assertTrue(DebugConfig.pageEnabled.value)
        assertEquals(true, vm.switchState.value)
        DebugConfig.pageEnabled.set(false)
    }

    /**
     * The network debug switch is refused (a confirm dialog asked for, the row shown as stored)
     * while the debug page is off, and stored once the page is on.
     */
    @Test fun networkSwitchNeedsTheDebugPage() {
        DebugConfig.pageEnabled.set(false)
        val vm = NetworkSettingsViewModel()
        vm.itemsLiveData
        val row = vm.listData.value!!.first { it.title == ItemIds.debugModeTitle }
        row.switch = true
        vm.onItemClick(view, 0, row)
        assertTrue(vm.getDialogEvents().value!!.getContentIfNotHandled() is NetworkSettingsViewModel.DialogState.DebugConfirmState)
        assertFalse(DebugConfig.networkDebugMode.value)
        assertEquals(false, vm.listData.value!!.first { it.title == ItemIds.debugModeTitle }.switch)

        DebugConfig.pageEnabled.set(true)
        vm.onItemClick(view, 0, row)
        assertTrue(DebugConfig.networkDebugMode.value)
        DebugConfig.pageEnabled.set(false)
    }

    /** The third long press on the config page turns verbose logging on and shows its row. */
    @Test fun configThirdLongPressTurnsVerboseLogOn() {
        // the debug override of the background-play mode the page's row shows
        DebugConfig.textI.set("PLAY_OVER")
        val vm = ConfigSettingsViewModel()
        vm.itemsLiveData
        repeat(2) { vm.onItemLongClick(view, 0, vm.listData.value!!.first()) }
        assertFalse(DebugConfig.verboseLog.value)
        vm.onItemLongClick(view, 0, vm.listData.value!!.first())
        assertTrue(DebugConfig.verboseLog.value)
        assertEquals(ItemIds.debugSummary, vm.listData.value!!.first().title)
        assertEquals("PLAY_OVER", vm.listData.value!!.last().value)
    }

    /** The floor row flips the event store's floor between 50 and 50 x 1024. */
    @Test fun otherPageFlipsTheStorageFloor() {
        val vm = OtherSettingsViewModel()
        vm.itemsLiveData
        val floor = ILanvoTixStorageFloor.getStorageFloor()
        floor.lanvoTixStorageFloor = 50
        val row = vm.listData.value!!.first { it.title == ItemIds.defaultItemTitle }
        vm.onItemClick(view, 2, row)
        assertEquals(1024 * 50, floor.lanvoTixStorageFloor)
        vm.onItemClick(view, 2, row)
        assertEquals(50, floor.lanvoTixStorageFloor)
    }
}
