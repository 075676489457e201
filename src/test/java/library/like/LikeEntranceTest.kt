package library.like

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvonex.module.like_interface.ILikeComponent
import library.Boot
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playlist.like.LikeEntranceAdapter

@RunWith(RobolectricTestRunner::class)
class LikeEntranceTest {

    /** The library's "Liked videos" row (the registered like component's entrance) shows the account's like count. */
    @Test fun likedVideosRowShowsTheCount() {
        val app = Boot.start()
        val row = ILikeComponent.getEntrancePage("3") as LikeEntranceAdapter
        val view = LayoutInflater.from(app).inflate(row.layout, FrameLayout(app), false)
        val holder = row.createViewHolder(view)
        row.bindItem(holder, 0)
        holder.binding.executePendingBindings()
        assertEquals("3 videos", holder.binding.labelView.text.toString())
    }
}
