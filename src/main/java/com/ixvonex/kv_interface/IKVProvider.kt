/*
 * Declares the key-value store lookup and gives callers static access through a companion that
 * loads one implementation and passes every id to it.
 */
package com.ixvonex.kv_interface

import app.service.load
import com.ixvonex.modularization.IKeepAutoService
import app.prefs2.KeyValueStore

interface IKVProvider : IKeepAutoService {

    companion object {

        private val service = load(IKVProvider::class.java)

        fun getKV2(id: String): KeyValueStore {
            return service.getKV(id)
        }

        /**
         * The get operator allows IKVProvider[id] syntax; getStore and getKV2 work the same way.
         */
        operator fun get(id: String) = getKV2(id)
        fun getStore(id: String) = getKV2(id)
    }

    fun getKV(id: String): KeyValueStore

}
