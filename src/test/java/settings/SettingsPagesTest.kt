package settings

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.settings.ContentSettings
import app.settings.item2.SwitchItemBean
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
import com.ixvonex.module.push_interface.IPushManager
import com.ixvonex.module.settings_impl.content.ContentSettingsViewModel
import com.ixvonex.module.settings_impl.notification.NotificationSettingsViewModel
import config.ReportSettings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings3.ItemIds

/** The settings pages' switches on the real App: a tap stores the setting where its user reads it. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    private val view get() = View(ApplicationProvider.getApplicationContext())

    /** Turning the video-message row off stores it; the push manager then reads the setting off. */
    @Test fun notificationSwitchReachesThePushManager() {
        val vm = NotificationSettingsViewModel()
        assertTrue(IPushManager.instance.isYtbMessageSettingOpen)
        vm.onItemClick(view, 0, SwitchItemBean(ItemIds.messagePush, switchState = false))
        assertFalse(ReportSettings.messagePush.value)
        assertFalse(IPushManager.instance.isYtbMessageSettingOpen)
    }

    /** The restricted-mode and age-restricted rows store their switches in the content settings; requests then carry restricted mode. */
    @Test fun contentSwitchesAreStored() {
        val vm = ContentSettingsViewModel()
        vm.onItemClick(view, 0, SwitchItemBean(ItemIds.openCloseB, switchState = true))
        assertTrue(ContentSettings.restrictedMode.value)
        assertTrue(ICommonRequestParam.asJsonObject("search").get("isRestrict").asBoolean)
        vm.onItemClick(view, 0, SwitchItemBean(ItemIds.flag, switchState = true))
        assertTrue(ContentSettings.showAgeRestricted.value)
    }
}
