package free.tube.premium

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class SmokeTest {
    @Test fun resources() {
        val c = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Video", c.getString(free.tube.premium.dzapk.R.string.app_name))
    }
}
