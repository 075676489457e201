package guide

import android.os.Looper
import com.ixvonex.module.feedback_impl.page.FeedbackHelpActivity
import androidx.viewpager2.widget.ViewPager2
import com.ixvonex.module.guide_interface.IGuideComponent
import guidedialog.GuideDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-run guide through IGuideComponent (ServiceLoader) on the real App. */
@RunWith(RobolectricTestRunner::class)
class GuideDialogTest {
    /** The guide opens with its pages in the pager, and once shown it is not offered again. */
    @Test fun guideShowsItsPagesOnlyOnce() {
        // an app page (the guide shows over the main screen)
        val activity = Robolectric.buildActivity(FeedbackHelpActivity::class.java).setup().get()
        IGuideComponent.showGuide(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<GuideDialogFragment>().single()
        val pager = guide.requireView() as ViewPager2
        assertEquals(3, pager.adapter!!.itemCount)
        guide.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        IGuideComponent.showGuide(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is GuideDialogFragment })
    }
}
