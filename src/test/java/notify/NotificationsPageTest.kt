package notify

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.me2.MeFragment
import app.notification.NotificationCounter
import bindings.NotificationContainerFragmentBinding
import app.subscription.SubscriptionRepository
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessTitleActionItem
import com.ixvonex.module.account_impl.page.account.AccountActivity
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.notification.NotificationCommentsFragment
import library.Boot
import localbackend.LocalBackend
import maincontainer.MainContainerFragment
import com.ixvonex.module.app_notification.impl.ui.list.NotificationListViewModel
import notification2.NotificationsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import push.notify.YoutubePushNotifier
import java.io.File
import java.nio.file.Files

/**
 * The account notifications page from the program's start: Splash, MainActivity, then a tap on the
 * account-notifications count push, which opens the page over the shown tab (NotificationUiComponent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NotificationsPageTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private var screen: ActivityController<MainActivity>? = null

    /** The screen goes as it would at the process's end: its tab bar resets the current tab. */
    @After fun close() { screen?.pause()?.stop()?.destroy() }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View?): List<String> =
        view?.let { views(it) }.orEmpty().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Splash, then the main screen it starts. */
    private fun mainScreen(): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idleUntil { main.get().supportFragmentManager.fragments.any { it is MainContainerFragment && it.isResumed && it.isVisible } }
        screen = main
        return main
    }

    /** The intent of the count push as the push code posts it, delivered to the main screen as a tap does. */
    private fun tapCountPush(main: ActivityController<MainActivity>) {
        YoutubePushNotifier.showCountNotification(2)
        val manager = main.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).getNotification(10000)
        main.newIntent(shadowOf(posted.contentIntent).savedIntent)
    }

    /** The window [view] is in, as shown, to target/<name>.png. */
    private fun png(view: View, name: String) = File("target/$name.png").outputStream().use {
        val root = view.rootView
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { b -> root.draw(Canvas(b)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    private fun tap(root: View, text: String) =
        generateSequence(views(root).last { it.isShown && (it as? TextView)?.text?.toString() == text }) { it.parent as? View }.first { it.isClickable }.performClick()

    private fun page(main: MainActivity) = fragments(main.supportFragmentManager).filterIsInstance<NotificationsFragment>().firstOrNull()

    /**
     * Signed in with a subscribed channel: the page lists the channel's uploads and clears the unread
     * count; one hidden from its options leaves the list; the toolbar's back arrow closes the page.
     */
    @Test fun theCountPushOpensTheAccountsNotificationsAndOneIsHidden() {
        Boot.signIn()
        Boot.run { SubscriptionRepository.toggleSubscription("UCcook", false, "UCcook", null, "channel") }
        val main = mainScreen()
        NotificationCounter.addCount(2, "me")
        tapCountPush(main)

        val pasta = "Quick Kitchen uploaded: Ten-minute pasta"
        val pancakes = "Quick Kitchen uploaded: Crispy pancakes"
        idleUntil { pancakes in texts(page(main.get())?.view) }
        val shown = texts(page(main.get())?.view)
        assertTrue(shown.toString() + fragments(main.get().supportFragmentManager).map { "${it.javaClass.simpleName}:${it.isHidden}:${it.isResumed}" }, shown.containsAll(listOf("Notifications", pasta, pancakes)))
        // the first page read clears the unread count the Me tab's badge shows
        idleUntil { NotificationCounter.countStateFlow.value == 0 }
        assertEquals(0, NotificationCounter.countStateFlow.value)

        // the row's options button, then "Hide this notification" in the options menu
        val row = generateSequence(views(page(main.get())!!.requireView()).first { it is TextView && it.text.toString() == pasta }) { it.parent as? View }
            .first { it.hasOnClickListeners() } as ViewGroup
        views(row).last { it.hasOnClickListeners() && it !== row }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null).let { global ->
            (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>)
                .filterIsInstance<View>().flatMap { views(it) }.filterIsInstance<ListView>().last()
        }
        val hide = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as BusinessTitleActionItem).title == "Hide this notification" }
        menu.performItemClick(menu, hide, hide.toLong())

        idleUntil { pasta !in texts(page(main.get())?.view) }
        val left = texts(page(main.get())?.view)
        assertFalse(left.toString(), pasta in left)
        assertTrue(left.toString(), pancakes in left)

        val back = (page(main.get())!!.dataBinding as NotificationContainerFragmentBinding).toolbar.back
        assertTrue(back.isShown && back.drawable != null)
        back.performClick()
        idleUntil { page(main.get()) == null }
        assertEquals(null, page(main.get()))
    }

    /**
     * Signed in, a channel's reply to the user's comment (the catalogue's thread on "Sleepy cat
     * compilation") shows in the Me tab bell's list; its row opens the thread: the user's comment
     * under the video's title, the reply in a row beneath it, on a page that hides the list beneath.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun aReplyToTheUsersCommentShowsUnderTheBellAndOpensItsThread() {
        Boot.signIn()
        val main = mainScreen().get()
        idleUntil { main.getString(R.string.uy) in texts(main.requireViewById(R.id.main_bottom_tab)) }
        tap(main.requireViewById(R.id.main_bottom_tab), main.getString(R.string.uy))
        val bell = { fragments(main.supportFragmentManager).filterIsInstance<MeFragment>().singleOrNull { it.isVisible }?.view?.findViewById<View>(R.id.me_notify) }
        idleUntil { bell()?.isShown == true }
        bell()!!.performClick()

        val row = "Cat Corner replied to your comment: The grey one, every single time."
        idleUntil { row in texts(page(main)?.view) }
        png(main.window.decorView, "notification-comment-row")
        tap(page(main)!!.requireView(), row)

        val thread = { fragments(main.supportFragmentManager).filterIsInstance<NotificationCommentsFragment>().firstOrNull()?.view }
        val reply = "The grey one, every single time."
        idleUntil { reply in texts(thread()) }
        assertTrue(library.drawsOpaque(thread()!!, "notification-comment-thread")) // over the list it opened from
        val shown = texts(thread())
        assertTrue(shown.toString(), shown.containsAll(listOf("Sleepy cat compilation", "Which one sleeps the most?", "Cat Corner · just now", reply)))
        assertTrue(shown.toString(), shown.indexOf("Which one sleeps the most?") < shown.indexOf(reply))
    }

    /** Signed out, the same tap starts the account screen instead of the page. */
    @Test fun signedOutTheCountPushOpensTheAccountScreen() {
        Boot.signOut()
        val main = mainScreen()
        tapCountPush(main)
        shadowOf(Looper.getMainLooper()).idle()
        val next = generateSequence { shadowOf(main.get()).nextStartedActivity }.firstOrNull { it.component?.className == AccountActivity::class.java.name }
        assertEquals(AccountActivity::class.java.name, next?.component?.className)
        assertEquals(null, page(main.get()))
    }

    /** Stopping a channel's notifications from a row's options swaps that option for the one the service answers (turn them back on). */
    @Test fun stoppingAChannelsNotificationsSwapsTheRowsOption() {
        Boot.start()
        Boot.signIn()
        Boot.run { SubscriptionRepository.toggleSubscription("UCcook", false, "UCcook", null, "channel") }
        val vm = NotificationListViewModel()
        val rows = Boot.run { vm.loadItems() }
        vm.items.value = rows
        var menu: NotificationListViewModel.Event.ShowOptions? = null
        vm.events.observeForever { menu = it.getContentIfNotHandled() as? NotificationListViewModel.Event.ShowOptions }
        rows.first().showOptionsMenu(View(ApplicationProvider.getApplicationContext()))
        idleUntil { menu != null }
        menu!!.onOptionClick(menu!!.options.single { it.title == "Turn off notifications from this channel" })
        idleUntil { rows.first().options.any { it.type == "NOTIFICATIONS_ON" } }
        assertEquals(listOf("RECORD", "VISIBILITY_OFF", "NOTIFICATIONS_ON"), rows.first().options.map { it.type })
    }
}
