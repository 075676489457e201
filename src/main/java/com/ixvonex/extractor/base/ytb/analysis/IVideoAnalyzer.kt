/*
 * Declares the analyzer contract: calling a named JS service with JSON parameters and receiving
 * JSON back, building stream and caption info from a detail request, and setting the base URL of
 * the JS service manifest, reporting the outcome as a Boolean.
 */
package com.ixvonex.extractor.base.ytb.analysis

import com.google.gson.JsonElement
import com.ixvonex.extractor.base.ytb.deximpl.IHotFixBase
import com.ixvonex.extractor.base.ytb.model.IAnalyseInfo
import com.ixvonex.extractor.base.ytb.model.param.IRequestDetailParam

interface IVideoAnalyzer: IHotFixBase{
    /**
     * 调用方法
     * @param jsServiceName 需要调用的方法
     * @param params 调用参数
     */
    suspend fun callJsService(jsServiceName: String, params: JsonElement): JsonElement

    /**
     * 获取视频信息
     */
    fun getVideoInfo(param: IRequestDetailParam): IAnalyseInfo

    /**
     *  设置 JsService 清单的基础网址
     */
    suspend fun setBaseUrlOfJsServiceManifest(baseUrl: String) : Boolean
}
