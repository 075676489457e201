package adsdk

import ads.core.AdContentLoader
import ads.core.ApiReqConfigCmd
import ads.core.InterstitialAdLoadCommand
import ads.core.PreInterstitialAdCommand
import ads.core.PreNativeAdRequest
import ads.core.ReqConfigCommand
import ads.core.RewardAdCmd
import ads.db.AppConfigManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.huawei.android.hms.ppskit.ResultCallback
import com.huawei.android.hms.ppskit.a_2
import com.huawei.openalliance.ab.ppskit.beans.metadata.Ad30
import com.huawei.openalliance.ab.ppskit.beans.metadata.Content
import com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData
import com.huawei.openalliance.ab.ppskit.beans.metadata.ParamFromServer
import com.huawei.openalliance.ab.ppskit.beans.metadata.VideoInfo
import com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Huawei kit's remote commands: config sync, ad loads and pre-requests, each answering its caller. */
@RunWith(RobolectricTestRunner::class)
class PpsCommandTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val results = mutableListOf<Pair<String?, Int>>()
    private val callback = object : a_2 {
        override fun onCallResult(api: String?, code: Int, data: String?) { results += api to code }
    }
    private val adJson = """{"adSlotParam":"{}","content":"{}"}"""

    private fun waitFor(check: () -> Any?): Any? {
        repeat(100) { check()?.let { return it }; Thread.sleep(20) }
        return null
    }

    @Test
    fun configSyncAnswersFailureWhenNoConfigIsServedAndIgnoresBadRequests() {
        ReqConfigCommand().handleRequest(app, "com.caller", "13.4.31.300", "slot-1", callback)
        ApiReqConfigCmd().handleRequest(app, "", "13.4.31.300", """{"caller_package_name":"com.caller","slotid":"s1"}""", callback)
        assertEquals(listOf<Pair<String?, Int>>("reqConfig" to -1, "apiReqConfig" to -1), results)
        // a short sdk version or an empty slot sends no answer at all
        ReqConfigCommand().handleRequest(app, "com.caller", "13.4", "slot-1", callback)
        ReqConfigCommand().handleRequest(app, "com.caller", "13.4.31.300", "", callback)
        assertEquals(2, results.size)
    }

    @Test
    fun interstitialLoadWithoutAnAdAnswers499AndQueuesAPreRequestForTheCaller() {
        InterstitialAdLoadCommand().execute(app, "com.caller.i", "slot-i", adJson, callback)
        assertEquals(499, results.single().second)
        assertNotNull(PreInterstitialAdCommand.adSlotCache.get("com.caller.i"))
        // the follow-up pre-request runs off the calling thread and stamps the caller's time
        assertNotNull(waitFor { AppConfigManager.getPrefs(app).getLastUpdate("com.caller.i").takeIf { it > 0 } })
    }

    @Test
    fun rewardLoadWithoutAnAdAnswers499() {
        var code = 0
        RewardAdCmd().execute(app, "com.caller.r", "slot-r", adJson, object : ResultCallback() {
            override fun onCallResult(api: String?, c: Int, data: String?) { code = c }
        })
        assertEquals(499, code)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun rewardContentThatGivesNoRecordIsNeitherStoredNorHandedOut() {
        val content = object : Content() {
            override fun W() = object : MetaData() { override fun s() = object : VideoInfo() { override fun f() = 1 } }
            override fun <R> a0(): R = "c1" as R
            override fun e0() = 1L
            override fun g0() = object : ParamFromServer() { override fun getParamValue() = "p" }
        }
        // a blank slot id passes the loader's own check, but the record factory turns it down
        val ad = object : Ad30() {
            override fun j() = " "
            override fun <R> p(): R = listOf<Content>(content) as R
        }
        val records = ArrayList<ContentRecord>()
        assertEquals(0, AdContentLoader(app, null).buildContentData(records, "req-r", ad, null).size)
        assertTrue(records.isEmpty())
    }

    @Test
    fun nativePreRequestRunsOnlyForCallersWithCachedSlotsAndStampsTheirTime() {
        PreNativeAdRequest.slotParamCache.put("com.caller.n", AdSlotParam())
        PreNativeAdRequest.requestPreNativeAd(app, "com.caller.n", "slot-n", "", 3)
        PreNativeAdRequest.requestPreNativeAd(app, "com.caller.none", "slot-n", "", 3)
        val prefs = AppConfigManager.getInstance(app)
        assertTrue(waitFor { prefs.getUpdateTime("com.caller.n") } as Long > 0)
        assertNull(prefs.getUpdateTime("com.caller.none"))
    }
}
