package com.ixvonex.extractor.host.common.http

import com.ixvonex.extractor.base.http.HotFixResponse
import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixHttpRequest

/**
 * The plug-in's HTTP requests, sent by the host's NetworkManagerHotfix.
 */
class HotFixRequestImpl : IHotFixHttpRequest {
    private val http get() = NetworkManagerHotfix.getInstance()

    override fun getData(url: String, headers: Map<String, String>): HotFixResponse = http.getData(url, headers.toMutableMap())
    override fun headData(url: String, headers: Map<String, String>): HotFixResponse = http.headData(url, headers.toMutableMap())
    override fun postJson(url: String, headers: Map<String, String>, bodyJson: String): HotFixResponse = http.postJson(url, headers.toMutableMap(), bodyJson)
    override fun postForm(url: String, headers: Map<String, String>, params: Map<String, String>): HotFixResponse = http.postForm(url, headers.toMutableMap(), params)
    override fun putData(url: String, headers: Map<String, String>, params: Map<String, String>): HotFixResponse = http.putData(url, headers.toMutableMap(), params)
    override fun patchData(url: String, headers: Map<String, String>, params: Map<String, String>): HotFixResponse = http.patchData(url, headers.toMutableMap(), params)
    override fun deleteData(url: String, headers: Map<String, String>, params: Map<String, String>): HotFixResponse = http.deleteData(url, headers.toMutableMap(), params)
}
