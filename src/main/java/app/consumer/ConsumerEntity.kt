/*
 * Immutable record of one log entry: id, content, time and send count.
 */
package app.consumer

data class ConsumerEntity(
    val logId : String,
    val logContent : String,
    val logTime : Long,
    val sendCount : Int
)
