package com.ixvonex.crash_report

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixvonex.crash_report_interface.ICrashReportManager
import crashreport.CrashReporter
import diagnostics.crash.CacheSizeCollector
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReportingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun initFansOutToBothReportersAndLogsErrors() {
        // what App.initCrashReporting does
        ICrashReportManager.init(app, false)
        val strategy = CrashReporter.strategy
        assertEquals(app.packageName, strategy.appPackageName)
        assertTrue(strategy.crashHandleCallback is CacheSizeCollector)
        assertEquals(strategy.appVersion, reporting.CrashReporter.version)

        ICrashReportManager.putUserData(app, mapOf("dex_env" to "cha: test"))
        assertEquals("cha: test", CrashReporter.userData["dex_env"])
        assertEquals("cha: test", reporting.CrashReporter.reporter.customKeys["dex_env"])

        // the planted crash-log tree sends error lines with their exception to the crash SDK
        val boom = IllegalStateException("boom")
        Logger.error(boom, "failed")
        assertTrue(synchronized(CrashReporter.reported) { CrashReporter.reported.contains(boom) })
    }

    @Test
    fun crashExtrasMeasureDatabasesCachesAndFiles() {
        app.openOrCreateDatabase("extra.db", 0, null).close()
        File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }.resolve("a").writeBytes(ByteArray(300))
        File(app.filesDir, "apk").apply { mkdirs() }.resolve("b.apk").writeBytes(ByteArray(500))
        val data = CacheSizeCollector(app).collectStorageMetrics(0, "java", "boom", "")
        assertTrue(data["db.extra.db"]!!.toLong() > 0)
        assertTrue(data["diskCache.image_manager_disk_cache"]!!.toLong() >= 300)
        assertTrue(data["files.apk"]!!.toLong() >= 500)
        assertTrue(data.keys.containsAll(listOf("time.collectDbSize", "time.collectFilesSize")))
    }
}
