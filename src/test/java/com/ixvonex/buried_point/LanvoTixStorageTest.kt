package com.ixvonex.buried_point

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.consumer.ConsumerEntity
import app.producer.ProducerEntity
import com.ixvonex.buried_point_impl.init.LanvoTixApp
import logstore.DatabaseLogStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.params.LanvoTixParams
import transmit.DatabaseTransmitStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanvoTixStorageTest {
    @Before
    fun attach() {
        // the databases open on the context LanvoTixApp keeps
        LanvoTixApp().attachBaseContext(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun producerLinesBecomeBatchesThatRetriesReplace() {
        val store = DatabaseLogStorage()
        store.insert(ProducerEntity("a", "log_id=a`action=launch"))
        store.insert(ProducerEntity("b", "log_id=b`action=screen"))
        store.markReported("a")
        assertEquals(listOf("b"), store.getProducers().map { it.logId })

        store.save(ConsumerEntity("batch", "enc", 1L, 1))
        store.update(ConsumerEntity("batch", "enc", 1L, 2))
        assertEquals(listOf(2), store.getRecords().map { it.sendCount })
        store.removeReported("batch")
        assertTrue(store.getRecords().isEmpty())
    }

    @Test
    fun oversizedLinesAreRefusedByTheirUtf8Size() {
        assertFalse(DatabaseLogStorage.isOversized("id", "x".repeat(1000)))
        // 3 bytes a character: 350k characters pass 1 MiB although the text is shorter
        assertTrue(DatabaseLogStorage.isOversized("id", "€".repeat(350_000)))
    }

    @Test
    fun transmitBundlesSurviveTheDatabase() {
        val store = DatabaseTransmitStore()
        store.consign("detail", LanvoTixParams(linkedMapOf("refer" to "home", "from" to "feed")))
        assertEquals(listOf("refer" to "home", "from" to "feed"), store.factoryFromDb("detail").toPairList())
        store.delete("detail")
        assertTrue(store.factoryFromDb("detail").toPairList().isEmpty())
    }
}
