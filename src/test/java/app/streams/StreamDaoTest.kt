package app.streams

import app.model.StreamEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import playback.StreamType

class StreamDaoTest {
    /** A stream with no known uid and no stored row is inserted, and its new row id is returned. */
    @Test fun newStreamIsInserted() {
        val stored = mutableListOf<StreamEntity>()
        val dao = object : StreamDao() {
            override fun lookupCached(serviceId: Int, url: String?): CachedStreamInfo? = null
            override fun getCachedUid(item: StreamEntity) = -1L
            override fun insert(entity: StreamEntity): Long { stored += entity; return 7L }
        }
        val stream = StreamEntity(0, "https://www.youtube.com/watch?v=a", StreamType.VIDEO_STREAM, 60)
        assertEquals(7L, dao.mergeStream(stream))
        assertEquals(listOf(stream), stored)
    }
}
