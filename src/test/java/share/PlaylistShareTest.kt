package share

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.share7.ShareLinkFragment
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.module.channel_interface.IChannelItemEvent
import com.ixvonex.module.feedback_impl.page.FeedbackHelpActivity
import free.tube.premium.dzapk.R
import library.Boot
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.nio.file.Files

/** A playlist row's "more" action on the channel page: the playlist's share sheet. */
@RunWith(RobolectricTestRunner::class)
class PlaylistShareTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    @After fun closeSheets() {
        MvvmDialogFragment.dismissMatching { true }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val playlist = object : IBusinessPlaylist {
        override val id = "PLcook"
        override val url = "https://www.youtube.com/playlist?list=PLcook"
        override val channelId = "UCcook"
        override val channelUrl = "https://www.youtube.com/channel/UCcook"
        override val channelName = "Cooking"
        override val channelImage = ""
        override val image = ""
        override val contentType = "playlist"
        override val title = "Weeknight dinners"
        override val desc = ""
        override val updateTime = ""
        override val videoCount = "3"
    }

    /** The sheet names the playlist and offers sharing; sharing opens the link-share sheet on its link. */
    @Test fun moreActionOpensTheShareSheetForThePlaylistLink() {
        Boot.start()
        val activity: FragmentActivity = Robolectric.buildActivity(FeedbackHelpActivity::class.java).setup().get()
        IChannelItemEvent.service.onPlaylistMoreItemClick(View(activity), playlist, ILanvoTixTransmitManager.createTransmit("channel"))

        val sheet = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.option_share), sheet.listView.adapter.getItem(0).toString())
        assertEquals(1, sheet.listView.adapter.count)
        shadowOf(sheet).clickOnItem(0)

        val share = await { activity.supportFragmentManager.fragments.filterIsInstance<ShareLinkFragment>().firstOrNull { it.view != null } }
        await { share.vm.shareLink == playlist.url }
    }

    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = get()
            if (v != null && v != false) return v
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
