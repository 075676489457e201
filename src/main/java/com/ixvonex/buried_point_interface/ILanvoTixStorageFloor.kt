/*
 * Exposes a read-write integer setting through an implementation from loadService, fetched via
 * getStorageFloor.
 */
package com.ixvonex.buried_point_interface

import app.service.loadService
import com.ixvonex.modularization.IKeepAutoService

interface ILanvoTixStorageFloor : IKeepAutoService {
    var lanvoTixStorageFloor: Int

    companion object {
        /**
         * PUBLICATION mode may run loadService more than once when threads race; only the first
         * result is kept and returned.
         */
        private val floor: Lazy<ILanvoTixStorageFloor> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { loadService(ILanvoTixStorageFloor::class.java) }

        fun getStorageFloor(): ILanvoTixStorageFloor {
            return floor.value
        }
    }
}
