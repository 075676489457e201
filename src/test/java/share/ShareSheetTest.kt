package share

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.share7.ShareLinkFragment
import com.ixvonex.config_interface.IConfigCenter
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.module.channel_impl.page.ChannelViewModel
import com.ixvonex.module.feedback_impl.page.FeedbackHelpActivity
import com.ixvonex.module.share_interface.IShareMyselfManager
import com.ixvonex.module.share_interface.IShareManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import androidx.databinding.DataBindingUtil
import app.share8.InterceptConfig
import app.share.adblock.ApkShareType
import app.evtatro.MyselfContentConfig
import app.evtatro.MyselfSequenceConfig
import app.fission.contract.ShareHostContext
import com.ixvonex.module.share_impl.share_apk.ShareApkViewModel
import app.soltelix.SolteLixDialog
import share.databinding.DialogShareChooseDownloadBinding
import com.google.android.material.tabs.TabLayout
import share.ui.ShareMyselfDialog
import ui.share.ShareMyselfItem
import library.Boot
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import app.ui.overlay.MvvmDialogFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** The share sheets as the program opens them, on the local backend's short links. */
@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {
    companion object {
        private lateinit var backend: LocalBackend

        // before Robolectric creates the App, so its hosts point at the local backend
        @BeforeClass @JvmStatic fun startBackend() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    // the dialog stack is static: a sheet left open would keep the next test's sheets queued
    @After fun closeSheets() {
        MvvmDialogFragment.dismissMatching { true }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val telegram = ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity")

    /**
     * The channel page's share button opens the link-share sheet: it lists the apps that take a
     * shared text, and the one picked gets the short link the backend made of the channel's link.
     */
    @Test fun channelShareSendsTheShortLink() {
        applyConfig("""{"share": {"short_link": {"switch": true}}}""") {
            IConfigCenter.getInstance().getJsonElementData("share", "short_link") != null
        }
        installSharingApp()
        Boot.start()
        val activity: FragmentActivity = Robolectric.buildActivity(FeedbackHelpActivity::class.java).setup().get()

        val page = ChannelViewModel().apply {
            channelId = "UCcook"
            channelName = ""
            channelUrl = "https://www.youtube.com/channel/UCcook"
        }
        page.loadChannel()
        await { runCatching { page.shareUrl }.getOrNull() }
        page.header.actionListener.value!!.invoke(View(activity))

        val sheet = await { activity.supportFragmentManager.fragments.filterIsInstance<ShareLinkFragment>().firstOrNull { it.view != null } }
        val list = sheet.requireView().findViewById<RecyclerView>(free.tube.premium.dzapk.R.id.recyclerView)!!
        val row = await { list.getChildAt(0) }
        // the list may show before the short link is back: a click reads the link at that moment
        await { sheet.vm.shareLink == backend.url + "s/1" }
        assertEquals("https://link.host.example/app/channel/UCcook?pub=pureshare&subpub=pureshare",
            backend.received["api/shortlink/shortlink/get"]!!.single().form["url"])
        row.performClick()
        val sent = await { shadowOf(activity).nextStartedActivityForResult }.intent
        assertEquals(telegram.packageName, sent.`package`)
        assertEquals(backend.url + "s/1", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * A watch link shared to an app the share config lists is stopped by the intercept dialog;
     * "Not now" lets the share go on, with the long link while short links are off.
     */
    @Test fun interceptedShareGoesOnWithTheLongLink() {
        applyConfig("""{"share": {"intercept": {"is_open": true, "install_day": 0, "pkg_list": ["${telegram.packageName}"]}}}""") {
            InterceptConfig().isOpen()
        }
        installSharingApp()
        Boot.start()
        val activity: FragmentActivity = Robolectric.buildActivity(FeedbackHelpActivity::class.java).setup().get()
        val watch = "https://www.youtube.com/watch?v=abc"
        IShareManager.shareLink("A video", watch, ILanvoTixTransmitManager.createTransmit("detail"))

        val sheet = await { activity.supportFragmentManager.fragments.filterIsInstance<ShareLinkFragment>().firstOrNull { it.view != null } }
        val list = sheet.requireView().findViewById<RecyclerView>(free.tube.premium.dzapk.R.id.recyclerView)!!
        await { list.getChildAt(0) }.performClick()
        val intercept = await { activity.supportFragmentManager.fragments.filterIsInstance<SolteLixDialog>().firstOrNull { it.view != null } }
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        (DataBindingUtil.getBinding<DialogShareChooseDownloadBinding>(intercept.requireView())!!).secondButton.performClick()
        val sent = await { shadowOf(activity).nextStartedActivityForResult }.intent
        assertEquals(watch, sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The APK page's apps get the invite link shortened after the page first listed them. */
    @Test fun apkShareUsesTheInviteLinkShortenedLater() {
        val vm = ShareApkViewModel().apply {
            parentFragmentViewModelGet = { object : ShareHostContext {
                override val transmit = null
                override val shareUri = null
                override val shareListener = MyselfContentConfig()
                override val shareTracker = MyselfSequenceConfig()
                override fun dismissShare() {}
            } }
        }
        vm.shareTargets
        vm.inviteState = ApkShareType(backend.url + "s/1")
        assertEquals(backend.url + "s/1", (vm.shareTargets.first().platform as ApkShareType).getInstallLink())
    }

    /** Serves [config] as the app config and waits until the app has taken it. */
    private fun applyConfig(config: String, taken: () -> Boolean) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        backend.configFile.writeText(config)
        backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
        IRequestConfig.requestConfig("language")
        await { taken() }
    }

    /** An app whose exported activity takes shared text. */
    private fun installSharingApp() {
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = telegram.packageName
            name = telegram.className
            exported = true
            applicationInfo = ApplicationInfo().apply { packageName = telegram.packageName }
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(telegram,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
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
