/*
 * Declares the contract for writing channel parameters into APK files, URLs and referrer strings,
 * and for removing a key. The companion holds sign-version constants and one loaded service
 * instance for callers.
 */
package com.ixvonex.channel.v1_interface

import protocol.ChannelEncoder
import com.ixvonex.modularization.IKeepAutoService
import app.service.load

interface IApkWriter : IKeepAutoService {

    /**
     * 写渠道信息到Apk文件中
     */
    fun write2Apk(
        signV: Int,
        filePath: String,
        param: Map<String, String>,
        isEncoder: Boolean,
        handler: ChannelEncoder?
    )

    /**
     * 写渠道信息到Url中
     */
    fun write2ApkUrl(
        url: String,
        param: Map<String, String>,
        isEncoder: Boolean,
        handler: ChannelEncoder
    ): String

    /**
     * 写渠道信息到referrer中
     */
    fun write2Referrer(
        referrer: String,
        param: Map<String, String>,
        isEncoder: Boolean,
        handler: ChannelEncoder
    ): String

    fun remove(signV: Int, filePath: String, key: String): Boolean

    companion object {
        /**
         * Paired with the Int signV parameter taken by write2Apk and remove.
         */
        const val SIGN_V1 = 1
        const val SIGN_V2 = 2
        /**
         * Resolved once, when the companion is first accessed.
         */
        val service: IApkWriter = load(IApkWriter::class.java)
    }
}
