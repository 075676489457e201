package media

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import media.retry.RetryLoadErrorPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LoadRetryPolicyTest {
    private val spec = DataSpec(Uri.parse("http://127.0.0.1/video"))

    private fun info(error: IOException, count: Int) = LoadErrorHandlingPolicy.LoadErrorInfo(
        LoadEventInfo(0, spec, 0), MediaLoadData(C.DATA_TYPE_MEDIA), error, count)

    /** A bad response code is retried once; a repeat stops the retries, other errors keep them. */
    @Test
    fun repeatedBadResponseCodeStopsRetrying() {
        val policy = RetryLoadErrorPolicy(3)
        val forbidden = HttpDataSource.InvalidResponseCodeException(403, null, null, emptyMap(), spec, ByteArray(0))
        assertNotEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(info(forbidden, 1)))
        assertEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(info(forbidden, 2)))
        assertNotEquals(C.TIME_UNSET, policy.getRetryDelayMsFor(info(IOException("reset"), 2)))
    }
}
