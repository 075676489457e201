/*
 * Stores the storage floor as an int under "floor" in the "buried_point_storage" key-value store,
 * which is opened lazily on first read or write. An unset floor reads as 50, and
 * LanvoTixTransmitManager treats that value as megabytes.
 */
package com.ixvonex.buried_point_impl.storage_strategy

import com.ixvonex.buried_point_interface.ILanvoTixStorageFloor
import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.KeyValueStore

/**
 * 实现埋点的存储地板值相关的设置和读取操作
 */
class LanvoTixStorageFloor : ILanvoTixStorageFloor {

    companion object {
        private const val floorKey = "floor"

        private val kvStore by lazy(KvProvider())

        fun getKv():KeyValueStore = kvStore

        fun getFloor():Int{
            return getKv().getInt(floorKey,50)
        }

        fun setFloor(floor:Int){
            getKv().putInt(floorKey,floor)
        }

        class KvProvider: Function0<KeyValueStore> {
            override fun invoke(): KeyValueStore {
                return IKVProvider.getKV2("buried_point_storage")
            }
        }
    }

    /**
     * Backed by the companion, so every instance reads and writes the same stored value.
     */
    override var lanvoTixStorageFloor: Int
        get() = getFloor()

        set(floor) = setFloor(floor)

}
