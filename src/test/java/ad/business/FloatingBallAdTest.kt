package ad.business

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ads.foreground.AdFloatingBallKeys
import app.floatingball2.BallEntryType
import app.floatingball2.FloatingBallCallback
import com.ixvonex.modulle.floating_ball_interface.ILoadFloatingBall
import com.torrono.sdk.ui.view.InteractiveView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The floating-ball ad loader as the floating ball finds it: its ad view, and closing a temporary ball on resume. */
@RunWith(RobolectricTestRunner::class)
class FloatingBallAdTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun adSdkBallInflatesTheAdViewAndClosesATemporaryBallOnResume() {
        val loader = ILoadFloatingBall.loaders.first { it.mateJumpType(BallEntryType.AdSdk) }
        val host = FrameLayout(app)
        LayoutInflater.from(app).inflate(loader.getFloatingBallLayout(), host, true)
        val ball = host.findViewById<InteractiveView>(AdFloatingBallKeys.ballViewId)!!
        val closes = mutableListOf<Boolean>()
        val listener = object : FloatingBallCallback {
            override fun onShow() {}
            override fun onClose(recordCloseTime: Boolean) { closes += recordCloseTime }
            override fun onError(errorMsg: String, retry: Boolean) {}
            override fun onRetry() {}
            override fun onDismiss() {}
        }
        // a ball that is not temporary stays on resume
        ball.setTag(AdFloatingBallKeys.listenerTagKey, listener)
        loader.onResumed(host)
        assertTrue(closes.isEmpty())
        ball.setTag(AdFloatingBallKeys.closableTagKey, true)
        loader.onResumed(host)
        assertEquals(listOf(false), closes)
    }
}
