package search

import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import com.ixvonex.module.feedback_impl.page.FeedbackHelpActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.textprovider.TextProvider
import config.LocaleSettings
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.PluginBoot
import com.ixvonex.module.search_impl.db.SearchDatabase
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import com.ixvonex.module.search_interface.ISearchHistoryManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    /** The main screen's page that holds the search page (a TextProvider with a fragment container), on one of the app's own activities. */
    class Host : Fragment(), TextProvider {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(requireContext()).apply { id = res.Ids.fragmentContainer }
    }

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

    private fun openSearch(word: String): AppCompatActivity {
        val app = PluginBoot.start()
        // a device has an android id; Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        ISearchHistoryManager.getHistoryManager().clearAll()
        val activity = Robolectric.buildActivity(FeedbackHelpActivity::class.java,
            Intent(app, FeedbackHelpActivity::class.java).putExtra("scene", "search")).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, Host()).commitNow()
        ISearchEntranceClassProvider.gotoSearch(ILanvoTixTransmitManager.createTransmit("test"), word, activity.supportFragmentManager)
        return activity
    }

    private fun screen(activity: AppCompatActivity) = texts(activity.window.decorView)

    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { listOfNotNull(it as? DialogFragment) + dialogs(it.childFragmentManager) }

    /** gotoSearch opens the search page with the word: the results come from the YouTube replacement and match it (videos, channels). */
    @Test fun searchFromTheEntranceListsMatchingResults() {
        val activity = openSearch("cat")
        idleUntil("results for cat") { "Cat meets cucumber" in screen(activity) }
        assertFalse("Piano" in screen(activity).joinToString())
    }

    /** A searched word is kept in the history (Search.db), and the content page lists it when the input takes the focus. */
    @Test fun searchedWordShowsInTheHistory() {
        // the content page's list follows the typed word only with this setting on (SearchContentViewModel.updateSearch)
        LocaleSettings.flagV0.set(true)
        val activity = openSearch("cat")
        idleUntil("results for cat") { "Cat meets cucumber" in screen(activity) }
        idleUntil("cat stored") { SearchDatabase.getInstance().historyDao.getAll().any { it.searchContent == "cat" } }
        val input = views(activity.window.decorView).first { it is android.widget.EditText }
        input.requestFocus()
        idleUntil("history row") { views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "cat" && it !is android.widget.EditText } }
    }

    /** The toolbar's filter button opens the filter drawer; choosing the Channel type and applying searches again with that filter: only channels are left. */
    @Test fun typeFilterNarrowsTheResults() {
        val activity = openSearch("cat")
        idleUntil("results for cat") { "Cat meets cucumber" in screen(activity) }
        val before = screen(activity)
        views(activity.window.decorView).first { it.id == free.tube.premium.dzapk.R.id.searchFilter }.performClick()
        idleUntil("filter drawer") { dialogs(activity.supportFragmentManager).any { it.dialog?.isShowing == true } }
        val drawer = dialogs(activity.supportFragmentManager).first { it.dialog?.isShowing == true }.dialog!!.window!!.decorView
        idleUntil("Channel chip") { views(drawer).any { it is TextView && it.text.toString() == "Channel" } }
        views(drawer).first { it is TextView && it.text.toString() == "Channel" }.performClick()
        views(drawer).first { it is TextView && it.text.toString() == "Apply" }.performClick()
        idleUntil("only channels") { val now = screen(activity); "Cat meets cucumber" !in now && now != before && now.isNotEmpty() }
    }
}
