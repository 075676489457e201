/*
 * Treats devices below Android Lollipop as low-memory and works out the flag once, on first
 * access.
 */
package com.ixvonex.memory_impl

import android.os.Build
import com.ixvonex.memory_interface.IMemoryComponent

object MemoryManager : IMemoryComponent {

    override val lowMemory: Boolean by lazy {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
    }
}
