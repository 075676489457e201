/*
 * Returns one minute in milliseconds, 60*1000 = 60,000, as a function object.
 */
package com.ixvonex.module.share_impl

internal object MinuteMillisProvider : () -> Long {
    override fun invoke(): Long {
        return getMinuteMillis()
    }

    private fun getMinuteMillis(): Long {
        return 60 * 1000L
    }
}
