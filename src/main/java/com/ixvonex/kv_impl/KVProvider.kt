/*
 * Creates a new MmkvStore for each requested id, which serves IKVProvider lookups.
 */
package com.ixvonex.kv_impl

import com.ixvonex.kv_interface.IKVProvider
import app.data.MmkvStore
import app.prefs2.KeyValueStore

internal class KVProvider : IKVProvider {
    override fun getKV(id: String): KeyValueStore {
        return MmkvStore(id)
    }
}
