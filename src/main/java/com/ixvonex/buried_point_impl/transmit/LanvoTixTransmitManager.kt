/*
 * Builds transmit parameter objects from maps and forwards factoryFromDb, consign and delete to
 * one store picked on first use. StrategyFactory compares free data space with the configured
 * floor. It returns a database-backed store when space exceeds the floor and an in-memory one
 * otherwise.
 */
package com.ixvonex.buried_point_impl.transmit

import com.ixvonex.buried_point_impl.storage_strategy.LanvoTixStorageFloor
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import app.util.DeviceInfo
import tracking.params.LanvoTixParams
import app.lanvotix.LanvoTixTransmitStore
import transmit.DatabaseTransmitStore
import transmit.MemoryTransmitStore

class LanvoTixTransmitManager : ILanvoTixTransmitManager {

    override fun factory(map: LinkedHashMap<String, String>): ILanvoTixTransmit {
        return LanvoTixParams(map)
    }

    override fun factoryFromDb(key: String): ILanvoTixTransmit {
        return realStorageStrategy.factoryFromDb(key)
    }

    /**
     * Chosen once per manager instance, so later changes in free space or in the floor do not
     * switch stores.
     */
    private val realStorageStrategy by lazy(StrategyFactory())

    override fun consign(key: String, lanvoTixTransmit: ILanvoTixTransmit) {
        realStorageStrategy.consign(key, lanvoTixTransmit)
    }

    override fun delete(key: String) {
        realStorageStrategy.delete(key)
    }

    class StrategyFactory : Function0<LanvoTixTransmitStore> {
        override fun invoke(): LanvoTixTransmitStore {

            val availableDataBytes = DeviceInfo.getAvailableDataBytes()
            // 存储地板值以 MB 为单位
            val floorBytes = LanvoTixStorageFloor.getFloor().toLong() * 1024L * 1024L

            // With the default floor of 50, floorBytes is 52,428,800, and exactly that much free
            // space still selects the memory store.
            return if (availableDataBytes > floorBytes)
                DatabaseTransmitStore()
            else
                MemoryTransmitStore()
        }
    }
}
