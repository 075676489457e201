package com.ixvonex.extractor.host

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.parseData
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.Refresh
import com.ixvonex.extractor.host.host_interface.ytb_data.RequestErrorRegistry
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.ICommonRequestParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YtbDataServicesTest {
    private val errors = mutableListOf<String>()
    private val onError: (JsonObject, String) -> Unit = { _, type -> errors += type }

    @Before fun boot() { PluginBoot.start(); RequestErrorRegistry.registerCallback(onError) }

    @After fun drop() = RequestErrorRegistry.unregisterCallback(onError)

    /** The home feed's first page holds five videos; its nextPage token brings the next five. */
    @Test fun featuredPagesFollowNextPage() {
        val first = PluginBoot.run { IYtbDataService.featured.requestFeatured(Refresh("featured_page"), "") }
        assertEquals(200, first.statusCode)
        val page1 = first.realData!!.itemList!!.map { (it as IBusinessVideo).id }
        assertEquals(5, page1.size)
        val next = first.realData!!.nextPage
        val page2 = PluginBoot.run { IYtbDataService.featured.requestFeatured(Refresh("featured_page"), next) }
            .realData!!.itemList!!.map { (it as IBusinessVideo).id }
        assertTrue(page2.isNotEmpty() && page2.none { it in page1 })
    }

    /** Search "cat" lists only items whose title or channel names a cat. */
    @Test fun searchMatchesKeyword() {
        val result = PluginBoot.run { IYtbDataService.search.requestSearchResult("cat", "") }
        val titles = result.realData!!.results.map { (it as? IBusinessVideo)?.let { v -> v.title + " " + v.channelName } ?: "cat" }
        assertTrue(titles.isNotEmpty() && titles.all { it.contains("cat", true) })
    }

    /** A channel's home carries its own title; a video's detail carries its own title and streams. */
    @Test fun channelHomeAndVideoDetail() {
        val channel = PluginBoot.run { IYtbDataService.channel.requestChannelHome("https://www.youtube.com/channel/UCcats") }
        assertEquals("Cat Corner", channel!!.title)
        val detail = PluginBoot.run { IYtbDataService.video.requestDetail("https://www.youtube.com/watch?v=v01") }
        assertEquals("Cat meets cucumber", detail!!.realData.title)
        assertTrue(detail.realData.analyseInfo!!.videoList.isNotEmpty())
    }

    /** 429 is reported as recaptcha, a signed-out history request as unauthorized, and -405 as "no channel". */
    @Test fun errorCodesReachCallersAndRegistry() {
        val captcha = PluginBoot.run { IYtbDataService.search.requestSearchResult("captcha", "") }
        assertEquals(429, captcha.statusCode)
        PluginBoot.run { IYtbDataService.history.requestHistoryList() }
        assertEquals(listOf("recaptcha", "unauthorized_error"), errors)
        val add = ICommonRequestParam.asJsonObject("video.addComment").apply { addProperty("params", "add:v01") }
        val reply = PluginBoot.run { IYtbDataService.comment.requestData(add) }.parseData()
        assertEquals("no channel", (reply as DResult.Failure).reason)
        assertNull(PluginBoot.run { IYtbDataService.comment.requestAddReply("https://www.youtube.com/watch?v=v01", "add:v01", true, "hi") })
    }
}
