package free.tube.premium.start

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import free.tube.premium.cydetro.tuber.ptoapp.App
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The image loader's initializer answers the App's memory callbacks by trimming Glide's caches. */
@RunWith(RobolectricTestRunner::class)
class ImageMemoryTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun pooledAfterTrim(level: Int): Boolean {
        val glide = Glide.get(app)
        // Glide's own callbacks off, so only the image loader's initializer answers the App.
        app.unregisterComponentCallbacks(glide)
        val pool = glide.bitmapPool
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        pool.put(bitmap)
        app.onTrimMemory(level)
        return pool.getDirty(8, 8, Bitmap.Config.ARGB_8888) === bitmap
    }

    /** Hiding the UI clears the pooled bitmaps; a lighter level is passed on and keeps them. */
    @Test fun trimMemoryClearsOnlyWhenTheUiIsHidden() {
        assertFalse(pooledAfterTrim(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN))
        assertTrue(pooledAfterTrim(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW))
    }
}
