/*
 * Forwards both reader calls unchanged to an ISPWalleReader implementation obtained through load.
 */
package com.ixvonex.channel.v1_impl.reader

import protocol.ChannelDecoder
import app.service.load

//接口实现
object ISPWalleReaderOne : ISPWalleReader {

    /**
     * Resolved once, when this object is first accessed.
     */
    private val delegate: ISPWalleReader = load(ISPWalleReader::class.java)

    override fun read(filePath: String): String =
        delegate.read(filePath)

    override fun read2Map(
        filePath: String,
        isUrlDecode: Boolean,
        handlers: List<ChannelDecoder>?
    ): Map<String, String>? =
        delegate.read2Map(filePath, isUrlDecode, handlers)

}
