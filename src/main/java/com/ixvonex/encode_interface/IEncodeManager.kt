/*
 * Declares access to a StringCipher and holds one process-wide implementation, loaded through
 * loadService when the companion is first initialised.
 */
package com.ixvonex.encode_interface

import app.crypto2.StringCipher
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface IEncodeManager : IKeepAutoService {

    val cryptoEncode: StringCipher


    companion object {

        /**
         * Resolved once; invoke(), instance() and get() all return this same object.
         */
        private val service: IEncodeManager = loadService(IEncodeManager::class.java)

        operator fun invoke(): IEncodeManager {
            return service
        }

        fun instance() = service
        fun get() = service

    }

}
