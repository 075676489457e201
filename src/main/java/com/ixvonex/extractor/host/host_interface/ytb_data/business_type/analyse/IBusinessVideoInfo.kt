/*
 * Declares a video entry's fields plus two default helpers that read query parameters from its url
 * through Android's Uri.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse

import android.net.Uri
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag

interface IBusinessVideoInfo : IBusinessYtbData {

    val iTag: IBusinessMediaTag
    val fileId: String
    val length: Long
    val url: String
    val hasSignature: Boolean

    fun getParamSource(): String? {
        return Uri.parse(url).getQueryParameter("source")
    }

    fun hasParamN(): Boolean {
        val paramN = Uri.parse(url).getQueryParameter("n")
        // True only when n is present with a value. For example, ?n=abc gives true, while ?n= or
        // no n at all gives false.
        return paramN.isNullOrEmpty().not()
    }
}
