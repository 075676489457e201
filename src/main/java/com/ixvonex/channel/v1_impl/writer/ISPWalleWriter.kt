/*
 * Declares a writer of raw text to a file path; the companion itself implements the interface and
 * forwards write to the loaded implementation.
 */
package com.ixvonex.channel.v1_impl.writer

import com.ixvonex.modularization.IKeepAutoService
import app.service.load

interface ISPWalleWriter : IKeepAutoService {

    fun write(filePath: String, raw: String)

    //接口实现
    companion object : ISPWalleWriter {

        private val delegate: ISPWalleWriter = load(ISPWalleWriter::class.java)

        override fun write(filePath: String, raw: String) = delegate.write(filePath, raw)
    }
}
