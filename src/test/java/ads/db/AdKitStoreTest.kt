package ads.db

import ads.core.ConfigValueReader
import ads.core.EventMonitor
import ads.privacy.ConsentPrefs
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.huawei.openalliance.ab.ppskit.beans.inner.MgtApkInfo
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Huawei ads kit's own stores: its content-record db and its consent settings keep what they are given. */
@RunWith(RobolectricTestRunner::class)
class AdKitStoreTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun record(owner: String, id: String) = ContentRecord().apply { setOwner(owner); setContentId(id) }

    @Test
    fun contentRecordsAreFiledByOwnerAndContentIdUntilCleared() {
        val db = AdDbHelper.getInstance(app)
        db.save(record("slot-1", "c1"))
        AdDbHelper.getContentDao(app).insertAll(listOf(record("slot-1", "c2"), record("pkg.a", "c1")))
        assertEquals("c2", db.queryContent("slot-1", "c2")!!.contentId)
        assertEquals("pkg.a", db.queryContentRecord("pkg.a", "c1")!!.owner)
        assertNull(db.queryContent("slot-2", "c1"))
        // a key with SQL in it is only a value
        assertNull(db.queryContent("slot-1' OR '1'='1", "c1"))
        assertEquals("slot-1", db.queryCachedContent("caller", "slot-1", null, null)!!.owner)
        db.clearAllContents(16, "already installed")
        assertNull(db.queryContent("slot-1", "c1"))
    }

    @Test
    fun managedCertificatesAreReplacedAsAWholeAndMatchedPerPackage() {
        val dao = MgtCertRecordDao.create(app)
        assertTrue(dao.isTableEmpty)
        dao.insertContents(listOf(MgtApkInfo("com.a", listOf("c1", "c2")), MgtApkInfo("com.b", emptyList())))
        assertTrue(dao.checkIsIn("com.a", listOf("x", "c2")))
        assertFalse(dao.checkIsIn("com.a", listOf("c3")))
        // a package without certificates is not stored
        assertFalse(dao.checkIsIn("com.b", listOf("c1")))
        // a new list replaces the old one; an empty one clears the table
        dao.insertContents(listOf(MgtApkInfo("com.b", listOf("c1"))))
        assertFalse(dao.checkIsIn("com.a", listOf("c1")))
        assertTrue(dao.checkIsIn("com.b", listOf("c1")))
        dao.insertContents(null)
        assertTrue(dao.isTableEmpty)
    }

    @Test
    fun consentAnswersAreKeptPerQuestion() {
        val prefs = ConsentPrefs.getInstance(app)
        prefs.setLegalInterestResult("1")
        prefs.setSwitchConfirmResult(null)
        assertEquals("1", ConsentPrefs.getInstance(app).legalInterestResult)
        assertNull(prefs.switchConfirmResult)
        assertNull(prefs.locationConfirmResult)
    }

    @Test
    fun eventMonitorKnowsARequestUntilItsTypeIsPrunedAsOld() {
        app.getSharedPreferences("hiad_sp_config", 0).edit()
            .putInt("event_monitor_limit_slot-1", 1).putLong("keep_ms", 0L).commit()
        val monitor = EventMonitor.getInstance(app, "slot-1")
        assertFalse(monitor.recordEvent(3, "r1"))
        assertTrue(monitor.recordEvent(3, "r1"))
        assertFalse(monitor.recordEvent(4, "r2"))
        Thread.sleep(5)
        // a tracker of type 3 keeping nothing older than 0 ms drops r1 but not the type-4 r2
        ConfigValueReader(app, 3).touch("keep_ms")
        assertFalse(monitor.recordEvent(3, "r1"))
        assertTrue(monitor.recordEvent(4, "r2"))
        // a slot without a configured limit records nothing
        assertFalse(EventMonitor.getInstance(app, "slot-2").recordEvent(3, "r1"))
    }
}
