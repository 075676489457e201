/*
 * Declares the low-memory query; the companion is itself an IMemoryComponent that loads the real
 * implementation lazily on first read.
 */
package com.ixvonex.memory_interface

import app.service.load
import com.ixvonex.modularization.IKeepAutoService

interface IMemoryComponent : IKeepAutoService {

    companion object : IMemoryComponent {
        /**
         * With PUBLICATION, threads racing on the first read may each call load, but only one
         * result is kept.
         */
        private val memoryComponent by lazy(LazyThreadSafetyMode.PUBLICATION) {
            load(IMemoryComponent::class.java)
        }

        override val lowMemory: Boolean
            get() = memoryComponent.lowMemory
    }

    val lowMemory: Boolean
}
