/*
 * Exposes the MemoryManager low-memory flag through the IMemoryComponent service interface.
 */
package com.ixvonex.memory_impl

import com.ixvonex.memory_interface.IMemoryComponent

internal class MemoryComponent : IMemoryComponent {
    override val lowMemory: Boolean
        get() = MemoryManager.lowMemory
}
