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
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.module.deeplink_impl.DeepLinkActivity
import org.robolectric.annotation.Config
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.fission_impl.club.ClubActivity
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecActivity
import fans.remind.FansRemindFragment
import share.ui.ShareMyselfDialog
import fans.unlock.UnlockPromptDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The fans pages reached from the Me tab, the club and the privilege banner, on the real App. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun png(view: View, name: String) {
        val shot = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        File("target/$name.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * An invite link opens the club (link → main screen → club): the input row shows the link's
     * code, its title icon and check mark; the head its back icon (which leaves the club); the
     * invite row the device's own code (copied by tap), Rules (opens the privilege page) and Share
     * (opens the share sheet); the sign-in row its icons and titles; the check-in row its title
     * and days.
     */
    @Config(qualifiers = "w400dp-h2400dp")
    @Test fun inviteLinkOpensTheClubWithItsRows() {
        val record = Gson().fromJson(
            """{"status":1,"data":{"user_level":"0","invite_code":"K7Q2","invite_count":1,"sign_in_gift":[3,7]}}""",
            InviteResponse::class.java
        )
        runBlocking { FansManager.handleResponse(FansUpdateType.GET, "", record) }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.host.example/iv/FRIEND7")).setPackage(app.packageName)
        var screen: Activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        idle()
        while (screen !is ClubActivity) {
            val next = shadowOf(app).nextStartedActivity ?: break
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            idle()
        }
        val club = screen as ClubActivity
        val root = club.window.decorView
        png(root, "fans_club")
        val shown = views(root).filter { it.isShown }
        fun text(t: String) = shown.filterIsInstance<TextView>().single { it.text.toString() == t }
        listOf("Sign in to your account", "Link your YouTube account", "Daily check-in", "Day 1").forEach { text(it) }
        // the input row holds the link's code; its title icon, its check mark and the head's back icon show a picture
        val input = shown.filterIsInstance<android.widget.EditText>().single()
        assertEquals("FRIEND7", input.text.toString())
        val row = input.parent as ViewGroup
        val back = root.findViewById<ImageView>(free.tube.premium.dzapk.R.id.labelIcon)!!
        listOf(row.findViewById<ImageView>(free.tube.premium.dzapk.R.id.icon)!!, row.getChildAt(7) as ImageView, back).forEach {
            assertTrue(it.isShown && it.drawable != null && it.width > 0 && it.height > 0)
        }
        assertTrue(shown.filterIsInstance<androidx.appcompat.widget.AppCompatImageView>().count { it.drawable != null && it.width > 0 } >= 2)
        // the code is copied from the left part; Share and Rules each open their own page
        (text("Copy code").parent as View).performClick()
        assertEquals("K7Q2", club.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(shown.any { it is TextView && it.text.toString() == "K7Q2" })
        val shareButton = shown.filterIsInstance<ImageView>().single { it.contentDescription == "Share" }
        assertTrue(shareButton.drawable != null && shareButton.width > 0)
        shareButton.performClick()
        idle()
        assertTrue(all(club.supportFragmentManager.fragments).any { it is ShareMyselfDialog })
        (text("Rules").parent as View).performClick()
        assertEquals(WelmeTecActivity::class.java.name, shadowOf(club).nextStartedActivity.component!!.className)
        back.performClick()
        assertTrue(club.isFinishing)
    }

    /** The unlock prompt's and the remind dialog's action shows its word and opens the privilege page. */
    @Test fun dialogsActionsOpenThePrivilegePage() {
        val screen = host()
        closeDialogs(); idle()
        IFansComponents.requestUnlockPrompt(ILanvoTixTransmitManager.createTransmit("test"))
        idle()
        val prompt = all(screen.supportFragmentManager.fragments).filterIsInstance<UnlockPromptDialog>().single()
        png(prompt.dialog!!.window!!.decorView, "fans_unlock_prompt")
        val confirm = views(prompt.dialog!!.window!!.decorView).filterIsInstance<TextView>().single { it.text.toString() == "See privileges" }
        assertTrue(confirm.width > 0)
        confirm.performClick()
        assertEquals(WelmeTecActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        closeDialogs(); idle()
        FansRemindFragment().dispatchShow(emptyList())
        idle()
        val remind = all(screen.supportFragmentManager.fragments).filterIsInstance<FansRemindFragment>().single()
        png(remind.dialog!!.window!!.decorView, "fans_remind")
        val open = views(remind.dialog!!.window!!.decorView).filterIsInstance<TextView>().single { it.text.toString() == "See privileges" }
        assertTrue(open.width > 0)
        open.performClick()
        assertEquals(WelmeTecActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
