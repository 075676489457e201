/*
 * Reports both message and trending push as supported unconditionally, so every support check in
 * PushManager passes.
 */
package com.ixvonex.module.push_impl

import com.ixvonex.module.push_interface.IPushSupportCompat

class PushSupportCompat : IPushSupportCompat {
    override fun isSupportMessage(): Boolean {
        return true
    }

    override fun isSupportTrending(): Boolean {
        return true
    }
}
