/*
 * Returns one day in milliseconds, 24*60*60*1000 = 86,400,000, as a function object.
 */
package com.ixvonex.module.share_impl

internal object DayMillisProvider : () -> Long {
    override fun invoke(): Long {
        return getDayMillis()
    }

    private fun getDayMillis(): Long {
        return 24L * 60 * 60 * 1000
    }
}
