package videodetail

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.media.util.MediaStreamUtils
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsMainFragment
import com.google.android.exoplayer2.text.Cue
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.fragments.detail.VideoDetailFragment
import free.tube.premium.mariodev.tuber.ptoapp.comment.add.AddCommentDialog
import free.tube.premium.mariodev.tuber.ptoapp.comment.ui.CommentsFragment
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.module.account_interface.IAccountComponent
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import media.retry.PlayerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import app.common.NavigationHelper
import app.playqueue.SinglePlayQueue
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import member.quota.FunctionHolder
import playback.StreamInfoItem
import playback.StreamType
import org.robolectric.annotation.Config
import player.lockscreen.BackgroundPlayLockDialog
import com.ixvonex.module.play_background_interface.IPlayBackgroundComponent
import com.google.android.exoplayer2.Player
import rx.FragmentPlayLockScreenBinding
import java.nio.file.Files
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import app.dalnovel.DalnoVelController
import app.ui.binding.ItemImageTextBinding
import app.ui.binding.VideoDetailPlaylistBinding
import com.ixvonex.config_interface.IRequestConfig
import free.tube.premium.cydetro.tuber.ptoapp.RouterActivity
import org.json.JSONObject
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import android.app.AlertDialog
import com.ixvonex.module.settings_impl.SettingsActivity
import config.GeneralSettings

/** The video detail page from the program's start: SplashActivity, MainActivity, a tap on a home list row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class VideoDetailFromStartTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    /** A player service one test bound and an account one signed in stay in the process: each test starts without them. */
    @After fun unbindPlayer() {
        PlayerHolder.stopService(ApplicationProvider.getApplicationContext<Application>())
        if (IAccountComponent.isLogin()) IAccountComponent.logout()
        GeneralSettings.valueS.reset()
    }

    /** Runs the main looper until done; a clock step lets the player's thread (which works on the clock) go on too. */
    private fun idleUntil(clockStepMs: Long = 0, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs)); Thread.sleep(5) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View?): List<String> =
        view?.let { views(it) }.orEmpty().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Splash, the main screen, then a tap on the home list's first row: the detail page of that video. */
    private fun openDetail(): Pair<MainActivity, VideoDetailFragment> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = { views(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Cat meets cucumber" } }
        idleUntil { row() != null }
        clickableAbove(row()!!).performClick()
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as? VideoDetailFragment }
        idleUntil { detail()?.view?.let { "My cat does the same!" in texts(it) } == true }
        return main to detail()!!
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** The window as shown, to target/<name>.png (drawn where the test runs in native graphics). */
    private fun png(view: View, name: String) = File("target/$name.png").outputStream().use {
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { b -> view.draw(Canvas(b)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    private fun clickableAbove(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** The page shows the tapped video's title, view count and date, its first comment and the host's related videos; the mini player is bound. */
    @Test fun aHomeRowOpensTheVideosDetailPage() {
        val (_, detail) = openDetail()
        val shown = texts(detail.view)
        assertTrue(shown.toString(), "1200000 views \u00b7 2 days ago" in shown)
        // title, then the comment row with the video's first comment, then related videos (the same channel's first)
        val at = listOf("Cat meets cucumber", "My cat does the same!", "Sleepy cat compilation").map { shown.indexOf(it) }
        assertTrue(shown.toString(), at.all { it >= 0 } && at == at.sorted())
        // the mini player overlay is bound (play icon from the theme, the video's title)
        assertNotNull(detail.requireView().requireViewById<ImageView>(R.id.overlay_play_pause_button).drawable)
        assertEquals("Cat meets cucumber", detail.requireView().requireViewById<TextView>(R.id.overlay_title_text_view).text.toString())
    }

    /** The page's comment row opens the video's comments; a comment added there shows in the list. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun theDetailPagesCommentsTakeANewComment() {
        IAppViewModelProviderWrap.getInstance().getAppViewModelProvider().get(account.UserAccountManager::class.java)
            .updateCookie("LOGIN_INFO=stub-session", false)
        val (main, detail) = openDetail()
        clickableAbove(views(detail.requireView()).first { it is TextView && it.text.toString() == "My cat does the same!" }).performClick()
        val panel = { fragments(detail.childFragmentManager).filterIsInstance<CommentsFragment>().firstOrNull() }
        idleUntil { panel()?.view?.let { "The jump at 0:42" in texts(it) } == true }
        assertTrue(texts(panel()?.view).toString(), texts(panel()?.view).containsAll(listOf("Quick Kitchen \u00b7 just now", "My cat does the same!", "The jump at 0:42")))
        // the panel slides over the list below the player, not over it; its sort icon has its picture
        val playerArea = detail.layoutController.rootLayout
        assertTrue("${top(panel()!!.requireView())} < ${top(playerArea) + playerArea.height}", top(panel()!!.requireView()) >= top(playerArea) + playerArea.height)
        assertNotNull(panel()!!.requireView().requireViewById<ImageView>(R.id.iv_sort).drawable)
        png(main.window.decorView, "detail-comments")
        clickableAbove(views(panel()!!.headerBinding.root).first { it is TextView && it.text.toString() == main.getString(R.string.b7) }).performClick()
        val sheet = { fragments(main.supportFragmentManager).filterIsInstance<AddCommentDialog>().firstOrNull() }
        idleUntil { sheet()?.dialog?.isShowing == true }
        sheet()!!.input.setText("Watched it from the start")
        (sheet()!!.input.parent as ViewGroup).getChildAt(1).performClick()
        idleUntil { "Watched it from the start" in texts(panel()?.view) }
        assertTrue(texts(panel()?.view).toString(), "Watched it from the start" in texts(panel()?.view))
    }

    /**
     * The page starts and binds the player service; a tap on the video's picture plays it (autoplay
     * waits for an unmetered network): the service prepares the host's streams of the tapped video,
     * plays and pauses, seeks with the controls' seek bar in the clip the stream links serve, plays
     * the quality picked in its list, takes a related video into the queue from its row's menu and
     * goes on to it; the background-play lock screen's Play/Pause pauses it and plays it again.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun theDetailPagesPlayerPlaysPausesSeeksAndGoesToTheNextItem() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the system's part: the service the page starts, its binder for the page's bind, the intents it is sent
        val service = Robolectric.buildService(MainPlayer::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainPlayer::class.java), service.onBind(null))
        val deliver = { generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 1) } }
        val (main, detail) = openDetail()
        detail.layoutController.rootLayout.performClick()
        val player = service.playerFragment
        val playing = { player.player?.let { MediaStreamUtils.getStreamInfo(it)?.id } }
        idleUntil { deliver(); playing() == "v01" && player.player!!.playWhenReady }
        assertEquals("v01", playing())
        assertEquals(listOf("360p", "720p"), player.currentTag!!.sortedAvailableVideoStreams.map { it.resolution }.sorted())
        player.pausePlayback()
        assertFalse(player.player!!.playWhenReady)
        player.play()
        assertTrue(player.player!!.playWhenReady)
        // the clip is ready and its length (the video's 3:12) is the seek bar's; a drag to 1:00 seeks there
        val bar = player.playbackSeekBar
        idleUntil(10) { bar.max == 192_000 }
        assertEquals(192_000, bar.max)
        player.onStartTrackingTouch(bar)
        bar.progress = 60_000
        player.onStopTrackingTouch(bar)
        assertEquals(60_000L, player.player!!.currentPosition)
        // it plays on from there
        idleUntil(10) { player.player!!.currentPosition > 60_000 }
        assertTrue(player.player!!.currentPosition.toString(), player.player!!.currentPosition > 60_000)
        // the play's history ping takes no account: a guest is not told that a sign-in expired
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && app.getString(R.string.abg) in texts(it.window!!.decorView) })
        // the quality list: a picked quality reloads the stream at it, and the control reads it
        for (quality in listOf("360p", "720p")) {
            player.qualityText.performClick()
            val list = shadowOf(app).latestPopupWindow.contentView as ListView
            val at = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().trim() == quality }
            list.performItemClick(null, at, at.toLong())
            idleUntil(10) { player.currentTag?.selectedStream?.resolution == quality }
            assertEquals(quality, player.currentTag!!.selectedStream!!.resolution)
            assertEquals(quality, player.qualityText.text.toString())
        }
        // a related row's menu adds its video to the queue: the queue holds the playing video and the added one, the page's queue header shows
        val related = views(detail.requireView()).first { it is TextView && it.text.toString() == "Why cats knock things over" }
        generateSequence(related) { it.parent as? View }.first { it.parent is RecyclerView }.requireViewById<View>(R.id.ivMore).performClick()
        val sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        sheet.clickOnItem(sheet.items.indexOf(app.getString(R.string.action_add_to_queue_title)))
        idleUntil(10) { deliver(); "1/2" in texts(detail.view) }
        assertEquals(listOf("v01", "v04"), player.playQueue!!.streams().map { it.id })
        assertTrue(texts(detail.view).toString(), texts(detail.view).containsAll(listOf(app.getString(R.string.ad_), "1/2")))
        // the queue header opens the queue panel below the player: its header buttons each in its own place above
        // the list, with their pictures; each row shows its menu icon
        clickableAbove(views(detail.requireView()).first { it is TextView && it.isShown && it.text.toString() == "1/2" }).performClick()
        val queue = { fragments(detail.childFragmentManager).firstOrNull { it.javaClass.simpleName == "VideoDetailPlaylistFragment" }?.view?.let { DataBindingUtil.getBinding<VideoDetailPlaylistBinding>(it) } }
        idleUntil { queue()?.recyclerView?.let { it.isShown && it.childCount == 2 } == true }
        val q = queue()!!
        assertTrue(top(q.root) >= top(detail.layoutController.rootLayout) + detail.layoutController.rootLayout.height)
        val buttons = listOf(q.playAll, q.shufflePlaylist, q.likePlaylist, q.showInfo, q.playPlaylist, q.deleteArrow)
        assertTrue(buttons.filter { it.isShown }.all { it.drawable != null && it.width > 0 && top(it) + it.height <= top(q.recyclerView) })
        assertEquals(buttons.filter { it.isShown }.size, buttons.filter { it.isShown }.map { it.left }.distinct().size)
        listOf(q.showInfo, q.playPlaylist, q.deleteArrow).forEach { assertNotNull(it.drawable) }
        val action = DataBindingUtil.getBinding<ItemImageTextBinding>(q.recyclerView.getChildAt(0))!!.actionView
        assertTrue(action.isShown && action.width > 0 && action.drawable != null)
        png(main.window.decorView, "detail-queue")
        player.playNext()
        idleUntil { playing() == "v04" }
        assertEquals("v04", playing())
        // the background-play lock screen (shown as showLockScreenView shows it, the page its listener):
        // its Play/Pause pauses the playing video and plays it again
        idleUntil(10) { player.player!!.currentPosition > 1_000 }
        detail.lockScreenView = IPlayBackgroundComponent.getLockScreenDialog2(detail)
        detail.lockScreenView.showDialog(detail.childFragmentManager)
        idleUntil { (detail.lockScreenView as BackgroundPlayLockDialog).isAdded }
        val lock = (detail.lockScreenView as BackgroundPlayLockDialog).dataBinding as FragmentPlayLockScreenBinding
        assertTrue(player.player!!.playWhenReady)
        lock.ivPlayPause.performClick()
        assertFalse(player.player!!.playWhenReady)
        idleUntil(10) { player.player!!.playbackState == Player.STATE_READY }
        lock.ivPlayPause.performClick()
        assertTrue(player.player!!.playWhenReady)
    }

    /**
     * Captions from the player's controls: the menu button's sheet, its Captions row, then English
     * among the caption page's choices; the caption the backend serves for the video shows over the picture.
     */
    @Test fun englishCaptionsShowTheirTextInThePlayer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Robolectric.buildService(MainPlayer::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainPlayer::class.java), service.onBind(null))
        val (_, detail) = openDetail()
        detail.layoutController.rootLayout.performClick()
        val player = service.playerFragment
        idleUntil { generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 1) }; player.hasQualities }
        player.moreOptionsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = (player.playlistDialog!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        (pages.primaryNavigationFragment as MoreOptionsMainFragment).binding.llCaption.performClick()
        idleUntil { "English" in texts(pages.primaryNavigationFragment?.view) }
        val page = pages.primaryNavigationFragment!!.requireView()
        assertTrue(texts(page).toString(), texts(page).containsAll(listOf(app.getString(R.string.track_off), "English")))
        clickableAbove(views(page).first { it is TextView && it.text.toString() == "English" }).performClick()
        // the cues the subtitle view draws (its canvas output keeps them)
        val output = player.subtitleView.getChildAt(0)
        @Suppress("UNCHECKED_CAST")
        val drawn = { (output.javaClass.getDeclaredField("cues").apply { isAccessible = true }.get(output) as List<Cue>).map { it.text.toString() } }
        idleUntil(10) { drawn().isNotEmpty() }
        assertEquals(listOf("English captions of v01"), drawn())
        assertTrue(player.subtitleView.isShown)
    }

    /**
     * A guest's popup and background play go through the privilege gate: the page's popup button
     * counts one of the day's popup plays and starts the popup player (player_type 2); a background
     * request for another video sent to the main screen counts one background play (player_type 1).
     */
    @Test fun aGuestsPopupAndBackgroundPlayGoThroughThePrivilegeGate() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowSettings.setCanDrawOverlays(true)
        val (main, d) = openDetail()
        val popups = FunctionHolder.function.popupRemaining()
        val backgrounds = FunctionHolder.function.backgroundRemaining()
        val playerType = { generateSequence { shadowOf(app).nextStartedService }.lastOrNull { it.hasExtra("player_type") }?.getIntExtra("player_type", -1) }

        d.requireView().requireViewById<View>(R.id.detail_controls_popup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, playerType())
        assertEquals(popups - 1, FunctionHolder.function.popupRemaining())

        val queue = SinglePlayQueue(StreamInfoItem(0, "https://www.youtube.com/watch?v=v02", "Sleepy cat compilation", StreamType.VIDEO_STREAM))
        NavigationHelper.startBackgroundStream(main, queue, false, ILanvoTixTransmitManager.createTransmit("test"))
        main.onNewIntent(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, playerType())
        assertEquals(backgrounds - 1, FunctionHolder.function.backgroundRemaining())
    }

    /**
     * A new user's detail page, with the backend's guide switch on, gets the first-run guide: its tips
     * show one at a time, its Next button goes on to the next tip, Close on the last one ends the guide.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun theFirstRunGuideShowsOneTipAtATime() {
        val original = backend.configFile.readText()
        try {
            // the config is asked for by a device with its id
            Settings.Secure.putString(ApplicationProvider.getApplicationContext<Application>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            backend.configFile.writeText(JSONObject(original).put("video_guide", JSONObject("{\"controller\": {\"is_open\": true}}")).toString())
            backend.configFile.setLastModified(System.currentTimeMillis() + 1000)
            IRequestConfig.requestConfig("language")
            idleUntil { DalnoVelController.isDalnoVelOpen }
            val (main, detail) = openDetail()
            // the guide's three tips: each shows only at its own step; Next goes on, Close on the last tip ends it
            idleUntil(10) { detail.view?.findViewById<View>(R.id.include_guide_background) != null }
            val guide = detail.requireView().requireViewById<View>(R.id.include_guide_background).parent as ViewGroup
            val button = guide.getChildAt(0) as TextView
            val tips = (1..3).map { guide.getChildAt(it) }
            for (step in 0..2) {
                // the overlay covers the page, its tip and button on screen
                assertTrue(guide.isShown && guide.width > 0 && guide.height > 0 && button.isShown && button.width > 0)
                assertEquals(listOf(step), tips.indices.filter { tips[it].isShown })
                if (step == 0) png(main.window.decorView, "detail-guide")
                assertEquals(main.getString(if (step == 2) R.string.ev else R.string.dl), button.text.toString())
                button.performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(View.GONE, guide.visibility)
        } finally {
            backend.configFile.writeText(original)
            backend.configFile.setLastModified(System.currentTimeMillis() + 2000)
        }
    }

    /** A linked video the host can't serve: the player area shows the error's icon and reason. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun aVideoTheHostCantServeShowsThePlayersError() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(RouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=zz404"))).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val detail = { main.supportFragmentManager.findFragmentById(R.id.fragment_player_holder) as? VideoDetailFragment }
        idleUntil { "Video unavailable" in texts(detail()?.view) }
        val icon = detail()!!.requireView().requireViewById<ImageView>(R.id.player_error_icon)
        assertTrue(icon.isShown && icon.width > 0)
        assertNotNull(icon.drawable)
        png(main.window.decorView, "detail-error")
    }

    /** Settings, General, Default resolution: the option [entry] is picked on its options page. */
    private fun pickDefaultResolution(entry: String) {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val tap = { text: String -> clickableAbove(views(screen.get().window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }).performClick() }
        val shows = { text: String -> text in texts(screen.get().window.decorView) }
        idleUntil { shows(screen.get().getString(R.string.settings_general)) }
        tap(screen.get().getString(R.string.settings_general))
        idleUntil { shows(screen.get().getString(R.string.settings_option_default_resolution)) }
        tap(screen.get().getString(R.string.settings_option_default_resolution))
        idleUntil { shows(entry) }
        // the options page takes no tap in its first 300 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        tap(entry)
        screen.pause().stop().destroy()
    }

    /** With the Default resolution [entry] picked in the settings, a tap on a Home video's picture plays it: the player, once it plays on. */
    private fun playFromHomeAt(entry: String): Pair<MainActivity, free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        pickDefaultResolution(entry)
        val service = Robolectric.buildService(MainPlayer::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MainPlayer::class.java), service.onBind(null))
        val (main, detail) = openDetail()
        detail.layoutController.rootLayout.performClick()
        val player = service.playerFragment
        idleUntil(10) { generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 1) }; player.currentTag?.selectedStream != null && player.qualityText.isShown && player.player!!.currentPosition > 1_000 }
        assertTrue(player.player!!.currentPosition > 1_000)
        return main to player
    }

    /** The quality control's text, the entry its list shows checked, and the itag of the stream the player loads. */
    private fun qualityShown(player: free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl): List<String> {
        player.qualityText.performClick()
        val list = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView as ListView
        val checked = list.adapter.getItem(list.checkedItemPosition).toString().trim()
        val itag = player.player!!.currentMediaItem!!.localConfiguration!!.uri.getQueryParameter("itag")!!
        assertTrue(player.qualityText.isShown)
        return listOf(player.qualityText.text.toString(), checked, itag)
    }

    /**
     * The Default resolution setting picks the stream a Home video starts at: "Best" its highest (the
     * video-only 720p, itag 136; no HD stream for the HD gate to hold back), 360p its muxed 360p (itag 18);
     * the quality control and its list show it.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun theDefaultResolutionSettingPicksTheStreamAHomeVideoStartsAt() {
        val (_, player) = playFromHomeAt("Best")
        assertEquals(listOf("720p", "720p", "136"), qualityShown(player))
        // the quality list as its popup lays it out, and the player with its controls shown
        val list = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        png(list, "detail-default-resolution-list")
        player.showControls(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        png(player.qualityText.rootView, "detail-default-resolution-best")
    }

    @Test fun aDefaultResolutionOf360pStartsAHomeVideoAt360p() {
        val (_, player) = playFromHomeAt("360p")
        assertEquals(listOf("360p", "360p", "18"), qualityShown(player))
    }

    /** A Home row's "Play in background" plays the video's audio stream (itag 140): the background player's own source. */
    @Test fun aHomeRowsPlayInBackgroundPlaysTheAudioStream() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val row = { views(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == "Cat meets cucumber" } }
        idleUntil { row() != null }
        generateSequence(row()) { it.parent as? View }.first { it.findViewById<View>(R.id.ivMore) != null }.requireViewById<View>(R.id.ivMore).performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val sheet = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val labels = (0 until sheet.listView.adapter.count).map { sheet.listView.adapter.getItem(it).toString() }
        shadowOf(sheet).clickOnItem(labels.indexOf(app.getString(R.string.menu_start_here_on_background)))
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == MainPlayer::class.java.name }
        val service = Robolectric.buildService(MainPlayer::class.java, intent).create().startCommand(0, 1).get()
        val player = service.playerFragment
        idleUntil(10) { player.player?.currentMediaItem?.localConfiguration?.tag != null && player.player!!.currentPosition > 1_000 }
        // it plays on, in the audio player
        assertTrue(player.player!!.currentPosition > 1_000)
        assertTrue(player.isAudioMode)
        assertEquals("140", player.player!!.currentMediaItem!!.localConfiguration!!.uri.getQueryParameter("itag"))
        assertEquals("v01", player.currentTag!!.metadata.id)
    }
}
