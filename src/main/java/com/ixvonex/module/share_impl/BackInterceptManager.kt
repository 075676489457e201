/*
 * Reports that back presses are intercepted, returning true on every call.
 */
package com.ixvonex.module.share_impl

import com.ixvonex.module.share_interface.IBackInterceptManager

class BackInterceptManager : IBackInterceptManager {
    override fun isInterceptBack() = true
}
