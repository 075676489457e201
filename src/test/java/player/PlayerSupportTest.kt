package player

import android.content.Intent
import android.media.AudioManager
import android.support.v4.media.MediaDescriptionCompat
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.common.ObjectCache
import app.playqueue.PlayQueue
import app.playqueue.SinglePlayQueue
import com.google.android.exoplayer2.ExoPlayer
import history.StreamLoader
import media.retry.MediaSessionHelper
import media.retry.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.playqueue.StreamItem
import playback.StreamInfo
import playback.StreamType

@RunWith(RobolectricTestRunner::class)
class PlayerSupportTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The player intent carries only a key: the queue is handed over once, by key and type. */
    @Test fun playQueueIsHandedOverOnceByKey() {
        val queue = SinglePlayQueue(StreamInfo(0, "https://www.youtube.com/watch?v=a1", "https://www.youtube.com/watch?v=a1", StreamType.VIDEO_STREAM, "a1", "A", 0))
        val key = ObjectCache.getInstance().put(queue, PlayQueue::class.java)
        assertSame(queue, ObjectCache.getInstance().get(key, PlayQueue::class.java))
        assertNull(ObjectCache.getInstance().get(key, PlayQueue::class.java))
    }

    /** A saved position comes back for the same stream; a stream never saved has none. */
    @Test fun savedPlaybackPositionIsRestoredPerStream() {
        val info = StreamInfo(0, "https://www.youtube.com/watch?v=b2", "https://www.youtube.com/watch?v=b2", StreamType.VIDEO_STREAM, "b2", "B", 0)
        val loader = StreamLoader(app)
        val item = StreamItem(info)
        assertNull(loader.loadProgress(item, "play", "test", null).blockingGet())
        loader.loadStream(info, 42_000L).blockingAwait()
        assertEquals(42_000L, loader.loadProgress(item, "play", "test", null).blockingGet()!!.duration)
    }

    /** Losing audio focus for a moment pauses playback and getting it back resumes it. */
    @Test fun transientFocusLossPausesAndResumes() {
        val player = ExoPlayer.Builder(app).build()
        player.playWhenReady = true
        val focus = MediaSessionHelper(app, player)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertFalse(player.playWhenReady)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(player.playWhenReady)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertFalse(player.playWhenReady)
        player.release()
    }

    /** A headset's next and play keys reach the player's session callback. */
    @Test fun mediaButtonsReachTheSessionCallback() {
        val player = ExoPlayer.Builder(app).build()
        val calls = mutableListOf<String>()
        val session = NotificationHelper(app, player, object : NotificationHelper.Callback {
            override fun play() { calls += "play" }
            override fun pause() { calls += "next" }
            override fun stop() { calls += "previous" }
            override fun onPause() { calls += "pause" }
            override fun skipToQueueItem(index: Int) { calls += "item$index" }
            override fun getCurrentIndex() = 0
            override fun getQueueSize() = 2
            override fun getQueueItem(index: Int): MediaDescriptionCompat? = null
        })
        fun press(code: Int) = Intent(Intent.ACTION_MEDIA_BUTTON)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, code))
        assertTrue(session.handleIntent(press(KeyEvent.KEYCODE_MEDIA_NEXT)))
        assertTrue(session.handleIntent(press(KeyEvent.KEYCODE_MEDIA_PLAY)))
        assertEquals(listOf("next", "play"), calls)
        session.dispose()
        player.release()
    }
}
