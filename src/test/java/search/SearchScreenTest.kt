package search

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.module.search_impl.db.SearchDatabase
import com.ixvonex.module.search_interface.ISearchHistoryManager
import com.welsabex.ixvonex.main.MainActivity
import com.welsabex.ixvonex.splash.SplashActivity
import config.LocaleSettings
import localbackend.LocalBackend
import org.junit.After
import org.junit.AfterClass
import com.ixvonex.module.account_interface.IAccountComponent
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
import java.nio.file.Files

/** The search page from the program's start: SplashActivity, MainActivity, then the search intent MainActivity routes. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic fun start() {
            backend = LocalBackend(Files.createTempDirectory("backend").toFile()).start()
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private var screen: ActivityController<MainActivity>? = null

    @After fun close() { screen?.pause()?.stop()?.destroy(); if (IAccountComponent.isLogin()) library.Boot.signOut() }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            // the main looper's clock moves on, so delayed steps (the result page's switch) run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View?): List<View> =
        listOfNotNull(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The search page the program opened (over the current tab's page). */
    private fun page(main: MainActivity) = fragments(main.supportFragmentManager).filterIsInstance<SearchFragment>().singleOrNull()?.view

    private fun screen(main: MainActivity) = texts(page(main))

    /** The launcher activity, the main screen it starts, then the search intent with the word (if any), as a search shortcut sends it. */
    private fun openSearch(word: String?): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a device has an android id; Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        ISearchHistoryManager.getHistoryManager().clearAll()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().also { screen = it }
        idleUntil("tab page") { fragments(main.get().supportFragmentManager).any { it is maincontainer.MainContainerFragment && it.isResumed } }
        if (word == null) return main.get()
        main.newIntent(Intent(main.get(), MainActivity::class.java).putExtra("key_open_search", true).putExtra("key_search_string", word))
        idleUntil("search page") { page(main.get()) != null }
        return main.get()
    }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> = fragments(fm).filterIsInstance<DialogFragment>()

    /** The search intent opens the search page with the word: the results come from the YouTube replacement and match it (videos, channels). */
    @Test fun searchFromTheEntranceListsMatchingResults() {
        val main = openSearch("cat")
        idleUntil("results for cat") { "Cat meets cucumber" in screen(main) }
        assertFalse("Piano" in screen(main).joinToString())
        // the page is opaque over the tab page beneath
        assertEquals(255, (page(main)!!.background as android.graphics.drawable.ColorDrawable).alpha)
    }

    /** A searched word is kept in the history (Search.db), and the content page lists it when the input takes the focus. */
    @Test fun searchedWordShowsInTheHistory() {
        // the content page's list follows the typed word only with this setting on (SearchContentViewModel.updateSearch)
        LocaleSettings.flagV0.set(true)
        val main = openSearch("cat")
        idleUntil("results for cat") { "Cat meets cucumber" in screen(main) }
        idleUntil("cat stored") { SearchDatabase.getInstance().historyDao.getAll().any { it.searchContent == "cat" } }
        views(page(main)).first { it is EditText }.requestFocus()
        idleUntil("history row") { views(page(main)).any { it is TextView && it.isShown && it.text.toString() == "cat" && it !is EditText } }
        // the row's leading icon shows its picture
        val icon = views(page(main)).first { it.id == free.tube.premium.dzapk.R.id.primaryImage && it.isShown } as android.widget.ImageView
        assertTrue(icon.drawable != null && icon.width > 0)
    }

    /** The toolbar's clear and back show their pictures: clear empties the word, back leaves the search page. */
    @Test fun toolbarClearAndBackWorkByTap() {
        val main = openSearch("cat")
        idleUntil("results for cat") { "Cat meets cucumber" in screen(main) }
        fun button(id: Int) = views(page(main)).first { it.id == id } as android.widget.ImageView
        for (id in listOf(free.tube.premium.dzapk.R.id.searchBack, free.tube.premium.dzapk.R.id.searchClear))
            assertTrue(button(id).isShown && button(id).drawable != null && button(id).width > 0)
        val input = views(page(main)).first { it is EditText } as EditText
        button(free.tube.premium.dzapk.R.id.searchClear).performClick()
        idleUntil("word cleared") { input.text.isEmpty() }
        button(free.tube.premium.dzapk.R.id.searchBack).performClick()
        idleUntil("search page left") { page(main) == null }
    }

    /**
     * The toolbar's filter button opens the filter drawer; choosing the Channel type and applying searches again with that filter: only channels are left.
     * Signed in, a channel row's Subscribe subscribes, and the row reads Subscribed.
     */
    @Test fun typeFilterNarrowsTheResults() {
        val main = openSearch("cat")
        idleUntil("results for cat") { "Cat meets cucumber" in screen(main) }
        val before = screen(main)
        views(page(main)).first { it.id == free.tube.premium.dzapk.R.id.searchFilter }.performClick()
        idleUntil("filter drawer") { dialogs(main.supportFragmentManager).any { it.dialog?.isShowing == true } }
        val drawer = dialogs(main.supportFragmentManager).first { it.dialog?.isShowing == true }.dialog!!.window!!.decorView
        idleUntil("Channel chip") { views(drawer).any { it is TextView && it.text.toString() == "Channel" } }
        views(drawer).first { it is TextView && it.text.toString() == "Channel" }.performClick()
        views(drawer).first { it is TextView && it.text.toString() == "Apply" }.performClick()
        idleUntil("only channels") { val now = screen(main); "Cat meets cucumber" !in now && now != before && now.isNotEmpty() }
        library.Boot.signIn()
        val row = { generateSequence(views(page(main)).first { it is TextView && it.isShown && it.text.toString() == "Cat Corner" }) { it.parent as? View }
            .first { it.findViewById<View>(free.tube.premium.dzapk.R.id.tvSubscribe) != null }.requireViewById<TextView>(free.tube.premium.dzapk.R.id.tvSubscribe) }
        assertEquals("Subscribe", row().text.toString())
        row().performClick()
        idleUntil("Subscribed") { row().text.toString() == "Subscribed" && row().isShown }
    }

    /** In the filter drawer a tapped type shows as chosen, and the type tapped before it no longer does. */
    @Test fun tappedFilterTypeShowsChosen() {
        val main = openSearch("cat")
        idleUntil("results for cat") { "Cat meets cucumber" in screen(main) }
        views(page(main)).first { it.id == free.tube.premium.dzapk.R.id.searchFilter }.performClick()
        idleUntil("filter drawer") { dialogs(main.supportFragmentManager).any { it.dialog?.isShowing == true } }
        val drawer = dialogs(main.supportFragmentManager).first { it.dialog?.isShowing == true }.dialog!!.window!!.decorView
        fun chip(label: String) = views(drawer).first { it is TextView && it.text.toString() == label }
        idleUntil("Channel chip") { views(drawer).any { it is TextView && it.text.toString() == "Channel" } }
        chip("Channel").performClick()
        idleUntil("Channel chosen") { chip("Channel").isSelected }
        chip("Video").performClick()
        idleUntil("Video chosen") { chip("Video").isSelected && !chip("Channel").isSelected }
    }

    /** The home toolbar's Search box opens the search page; a typed word and the keyboard's search key (the input asks for it) list the results. */
    @Test fun keyboardSearchKeyListsResults() {
        val main = openSearch(null)
        views(main.window.decorView).first { it is TextView && it.isShown && it.text.toString() == main.getString(free.tube.premium.dzapk.R.string.search_bar_hint) }.performClick()
        idleUntil("search page") { page(main) != null }
        val input = views(page(main)).first { it is EditText } as EditText
        input.setText("pasta")
        val info = EditorInfo()
        val keyboard = input.onCreateInputConnection(info)!!
        assertEquals(EditorInfo.IME_ACTION_SEARCH, info.imeOptions and EditorInfo.IME_MASK_ACTION)
        keyboard.performEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil("results for pasta") { "Ten-minute pasta" in screen(main) }
        assertFalse("Cat meets cucumber" in screen(main))
    }
}
