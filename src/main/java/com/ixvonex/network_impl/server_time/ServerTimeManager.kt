/*
 * Estimates the current server time from the latest server time reported for each domain, and also
 * across all domains.
 */
package com.ixvonex.network_impl.server_time

import android.os.SystemClock
import com.ixvonex.network_interface.IServerTime

object ServerTimeManager : IServerTime {

    // first: server time, second: elapsedRealtime when it was received
    private var lastTime: Pair<Long, Long>? = null

    private val lastTimeMap = mutableMapOf<String, Pair<Long, Long>>()

    /**
     * Shares a lock with updateServerTime, so the pair and the map are never read while half
     * updated.
     */
    @Synchronized
    override fun getServerTime(domain: String?): Long?{
        val pair = if(domain == null) lastTime else lastTimeMap[domain]
        return pair?.run {
            // For example, if the server reported 1000 when elapsedRealtime was 500, a read at 800
            // gives 1300.
            val localCurrent = SystemClock.elapsedRealtime() - second + first
            return localCurrent
        }
    }

    @Synchronized
    fun updateServerTime(domain: String, serverTime: Long){
        val current = SystemClock.elapsedRealtime()
        lastTime = serverTime to current
        lastTimeMap[domain] = serverTime to current
    }

}
