package fans

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.overlay.MvvmDialogFragment
import app.lifetime.LifetimeBannerFragment
import app.me.entrance.MeEntryItem
import com.google.gson.Gson
import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAActivity
import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAFragment
import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAModel
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import com.ixvonex.module.fission_interface.adblock.IFansGroupProvider
import app.fans2.ClubGrowthMonitor
import congratulation.CongratulationFragment
import fans2.FansManager
import fans2.FansUpdateType
import fans3.FansEnterPage
import invite.InviteResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fans pages reached from the Me tab, the club and the privilege banner, on the real App. */
@RunWith(RobolectricTestRunner::class)
class FansClubPagesTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Pages are hosted by an MVVM activity of the fans module (the invite-code guide). */
    private fun host() = Robolectric.buildActivity(InvitationCodeQAActivity::class.java).setup().get()

    @After fun closeDialogs() = MvvmDialogFragment.dismissMatching { true }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The Me tab's invite-code entry (a device with no code entered) opens the code entry page. */
    @Test fun meTabInviteCodeEntryOpensTheEnterPage() {
        val screen = host()
        var reported = false
        val item = IFansGroupProvider.getEnterInviteCodeEntranceGroup { reported = true } as MeEntryItem
        val row = LayoutInflater.from(screen).inflate(item.layout, FrameLayout(screen), false)
        item.bindItem(item.createViewHolder(row), 0)

        row.performClick()
        idle()
        assertTrue(reported)
        assertTrue(screen.supportFragmentManager.fragments.any { it is FansEnterPage })
    }

    /** A lifetime member's privilege banner is the lifetime banner, counting the invited friends. */
    @Test fun lifetimeMemberSeesInvitedFriendsOnTheBanner() {
        val record = Gson().fromJson(
            """{"status":1,"data":{"user_level":"100","invite_code":"K7Q2","invite_count":3}}""",
            InviteResponse::class.java
        )
        runBlocking { FansManager.handleResponse(FansUpdateType.GET, "", record) }
        val screen = host()
        screen.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, IFansComponents.myselfBannerClass.newInstance()).commitNow()
        idle()
        val banner = all(screen.supportFragmentManager.fragments).filterIsInstance<LifetimeBannerFragment>().single()
        assertTrue(texts(banner.view).contains("3 friends joined with your invite code"))
    }

    /** The invite-code guide page opens its "other way" steps and turns the arrow. */
    @Test fun inviteCodeGuideOpensTheOtherWay() {
        val screen = host()
        idle()
        val page = screen.supportFragmentManager.fragments.filterIsInstance<InvitationCodeQAFragment>().single()
        val binding = page.dataBinding as app.databinding.InviteCodeQaBaseBinding
        (page.vm as InvitationCodeQAModel).isShowOtherWayContent.value = true
        idle()
        assertEquals(View.VISIBLE, binding.stepOne.layoutRoot.visibility)
        assertEquals(180f, binding.stepOne.ivIcon.rotation)
    }

    /** The club's growth dialog shows the days the growth added (two days' seconds give 2). */
    @Test fun growthDialogShowsTheAddedDays() {
        val screen = host()
        ClubGrowthMonitor.showGrowthDialog(screen.supportFragmentManager, 2 * 24 * 60 * 60L, FansUpdateType.INPUT_CODE)
        idle()
        val dialog = all(screen.supportFragmentManager.fragments).filterIsInstance<CongratulationFragment>().single()
        assertEquals("2", (dialog.dataBinding as app.databinding.CongratulationBindingImpl).label.text.toString())
    }
}
