package app.playqueue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.StreamInfoItem
import playback.StreamType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class PlayQueueTest {

    private fun item(id: String, extra: String = "") =
        StreamInfoItem(0, "https://www.youtube.com/watch?v=$id$extra", "Video $id", StreamType.VIDEO_STREAM)

    private fun queue(vararg ids: String, index: Int = 0): StreamPlayQueue {
        val single = SinglePlayQueue(item(ids[0]))
        single.append(ids.drop(1).map { StreamItem(item(it)) })
        single.index = index
        return StreamPlayQueue.fromQueue(single)
    }

    @Test
    fun nextIndexWrapsAndMoveIndexStaysInside() {
        val q = queue("a", "b", "c", index = 2)
        assertEquals(0, q.nextIndex)
        q.moveIndex(5)
        assertEquals(2, q.index)
        q.moveIndex(-1)
        assertEquals("b", q.currentItem()!!.id)
    }

    @Test
    fun shuffleKeepsCurrentFirstAndUnshuffleRestoresOrder() {
        val q = queue("a", "b", "c", "d", "e", index = 3)
        q.shuffle()
        assertTrue(q.isShuffled)
        assertEquals(0, q.index)
        assertEquals("d", q.currentItem!!.id)
        q.setIndex(2)
        val current = q.currentItem!!.id
        q.unshuffle()
        assertFalse(q.isShuffled)
        assertEquals(listOf("a", "b", "c", "d", "e"), q.streams().map { it.id })
        assertEquals(current, q.currentItem!!.id)
    }

    @Test
    fun insertAfterCurrentThenOffsetPlaysTheNewItem() {
        val q = queue("a", "b", "c", index = 1)
        q.insertStreams(q.index(), listOf(StreamItem(item("x"))))
        q.offsetIndex(1)
        assertEquals(listOf("a", "b", "x", "c"), q.streams().map { it.id })
        assertEquals("x", q.currentItem!!.id)
    }

    @Test
    fun originalUrlsAreNormalisedForMatching() {
        val stored = StreamItem(item("abc", "&list=PL1&index=4&pp=xyz"))
        assertEquals("https://www.youtube.com/watch?v=abc&list=PL1", stored.originalUrl)
        assertTrue(stored.matchesOriginalUrl("https://www.youtube.com/watch?v=abc&list=PL1&t=30s"))
        assertFalse(stored.matchesOriginalUrl("https://www.youtube.com/watch?v=abc"))
    }

    @Test
    fun copyThroughSerializationEqualsOriginalButNewQueueDoesNot() {
        val q = queue("a", "b")
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(q) }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as PlayQueue
        assertEquals(q, copy)
        assertNotEquals(q, StreamPlayQueue.fromQueue(q))
    }

    @Test
    fun streamQueueAsksForMoreOnlyFromFourHundredItems() {
        val small = queue("a", "b")
        assertEquals(-1, small.loadIndex())
        val big = queue(*Array(400) { "v$it" }, index = 5)
        assertEquals(25, big.loadIndex())
        big.setIndex(30)
        assertEquals(0, big.loadIndex())
    }
}
