package download

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import downloadbinding.LayoutDownloadGroupBinding
import app.recycler.ViewBindingAdapter
import app.refresh.StatusListener
import com.ixvonex.module.download_interface.IDownloadComponent
import free.tube.premium.dzapk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The download entry of the library list, through IDownloadComponent (ServiceLoader) on the real App. */
@RunWith(RobolectricTestRunner::class)
class DownloadEntranceTest {
    /** The entry's badge shows the downloads in progress, capped at 99+, and hides at none. */
    @Test fun entryBadgeFollowsTheDownloadCount() {
        @Suppress("UNCHECKED_CAST")
        val row = IDownloadComponent.getDownloadGroup() as ViewBindingAdapter<LayoutDownloadGroupBinding>
        val view = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>()).inflate(row.getLayout(), null)
        val holder = row.createViewHolder(view)
        row.bindItem(holder, 0)
        val badge = view.findViewById<TextView>(R.id.download_badge)!!
        (row as StatusListener).onStatusChanged(120)
        holder.binding.executePendingBindings() // the list's next frame
        assertEquals("99+", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        row.onStatusChanged(0)
        holder.binding.executePendingBindings()
        assertEquals(View.GONE, badge.visibility)
    }
}
