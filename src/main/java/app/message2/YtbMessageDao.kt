/*
 * Declares storage for video message entities: full and id-only queries, insert, delete, and
 * clearing of expired or all rows.
 */
package app.message2

import app.notify.YtbMsgEntity

interface YtbMessageDao {

    fun clearExpired(expirationTime: Long)

    fun queryAll(): MutableList<YtbMsgEntity>

    fun insert(ytbMsgEntity: YtbMsgEntity)

    fun clearAll()

    fun queryAllIds(): MutableList<String>

    fun delete(ytbMsgEntity: YtbMsgEntity)
}
