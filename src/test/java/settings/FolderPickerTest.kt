package settings

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.module.settings_impl.FilePickerActivityProxy
import com.nononsenseapps.filepicker.FilePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FolderPickerTest {

    /**
     * The download-folder picker, titled by its label, lists folders only, steps into one, and OK answers that
     * folder; back climbs to the start folder before it closes the picker.
     */
    @Test fun picksAFolderAndBackClimbsToTheStart() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "Movies/Tuber").mkdirs(); File(root, "note.txt").writeText("x")
        val intent = Intent(ApplicationProvider.getApplicationContext(), FilePickerActivityProxy::class.java)
            .putExtra(FilePickerActivity.EXTRA_START_PATH, root.path)
            .putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_DIR)
        val activity = Robolectric.buildActivity(FilePickerActivityProxy::class.java, intent).setup().get()
        assertEquals(activity.getString(free.tube.premium.dzapk.R.string.file_picker_title), activity.supportActionBar!!.title)
        val list = activity.fragment.view!!.let { (it as android.view.ViewGroup).getChildAt(1) as androidx.recyclerview.widget.RecyclerView }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val names = (0 until list.childCount).map { (list.getChildAt(it).findViewById<TextView>(android.R.id.text1)!!).text.toString() }
        assertTrue("Movies" in names)
        assertFalse("note.txt" in names)
        list.getChildAt(names.indexOf("Movies")).performClick()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val movies = (0 until list.childCount).first { list.getChildAt(it).findViewById<TextView>(android.R.id.text1)!!.text == "Movies" }
        list.getChildAt(movies).performClick()
        activity.findViewById<android.view.View>(android.R.id.button1)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(File(root, "Movies").path, shadowOf(activity).resultIntent.data!!.path)
    }
}
