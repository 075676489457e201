/*
 * Declares storage operations for notification message entities: lookup by time or id, insert,
 * delete, and clearing by status.
 */
package app.message2

import app.notify.NtMessageEntity

interface NtMessageDao {

    fun queryValidMessage(currentTime: Long): NtMessageEntity?

    fun queryMessageById(messageId: String): NtMessageEntity?

    fun insert(ntMessageEntity: NtMessageEntity)

    fun delete(ntMessageEntity: NtMessageEntity)

    fun clearByStatus(status: Int)


}
