package member

import app.fans.privilege.FansLevel
import app.fans.privilege.PrivilegeType
import app.fans.privilege.QuantifiedPrivilege
import com.ixvonex.module.member_interface.IMemberComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class MemberPrivilegeTest {

    @Before
    fun openStores() {
        // What the kv module's initializer does at the program's start
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        // and what the config module's initializer does (remote config lives in its database)
        com.ixvonex.config_impl.init.ConfigApp.context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun guestIsRefusedHdAndDownloadsCountAgainstTheDailyQuota() {
        IMemberComponents.fansInject(FansLevel.GeneralFans, 0L)
        assertEquals(FansLevel.GeneralFans, IMemberComponents.getMemberType())
        // No remote allowance for HD: a guest never has it.
        assertFalse(IMemberComponents.hasPrivilege(PrivilegeType.HD))
        assertFalse(IMemberComponents.applyPrivilege(PrivilegeType.HD))
        // Five downloads a day by default; each use is counted, the sixth is refused.
        repeat(5) { assertTrue(IMemberComponents.applyPrivilege(PrivilegeType.Download)) }
        assertFalse(IMemberComponents.applyPrivilege(PrivilegeType.Download))
        val member = IMemberComponents.getMember() as QuantifiedPrivilege
        assertEquals(0, member.getPrivilegeRemaining(PrivilegeType.Download))
        assertEquals(5, member.getPrivilegeRemaining(PrivilegeType.Popup))
    }

    @Test
    fun lifetimeFansHoldEveryPrivilegeWithoutCounting() {
        IMemberComponents.fansInject(FansLevel.ForeverFans, 0L)
        repeat(7) { assertTrue(IMemberComponents.applyPrivilege(PrivilegeType.Download)) }
        assertTrue(IMemberComponents.hasPrivilege(PrivilegeType.HD))
    }
}
