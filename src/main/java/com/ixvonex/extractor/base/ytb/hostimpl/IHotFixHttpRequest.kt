package com.ixvonex.extractor.base.ytb.hostimpl

import com.ixvonex.extractor.base.http.HotFixResponse

/**
 * The host's HTTP client as the plug-in sees it; a "tag" header names the request in the logs.
 */
interface IHotFixHttpRequest {
    fun getData(url: String, headers: Map<String, String>): HotFixResponse
    fun headData(url: String, headers: Map<String, String>): HotFixResponse
    fun postJson(url: String, headers: Map<String, String>, bodyJson: String): HotFixResponse
    fun postForm(url: String, headers: Map<String, String>, params: Map<String, String>): HotFixResponse
    fun putData(url: String, headers: Map<String, String>, params: Map<String, String>): HotFixResponse
    fun patchData(url: String, headers: Map<String, String>, params: Map<String, String>): HotFixResponse
    fun deleteData(url: String, headers: Map<String, String>, params: Map<String, String>): HotFixResponse
}
