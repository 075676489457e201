/*
 * Declares storage for trending message entities; the expiry and lookup methods default their time
 * argument to the current clock.
 */
package app.message2

import app.notify.TrendingMsgEntity

interface TrendingMessageDao {

    fun clearExpirationItem(currentTime: Long = System.currentTimeMillis())

    fun queryValidMessage(currentTime: Long = System.currentTimeMillis()): TrendingMsgEntity?

    fun insert(trendingMsgEntity: TrendingMsgEntity)

    fun delete(trendingMsgEntity: TrendingMsgEntity)
}
