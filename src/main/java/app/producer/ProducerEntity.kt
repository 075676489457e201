/*
 * Immutable log record pairing an id with content, with value equality.
 */
package app.producer

data class ProducerEntity(
    val logId: String,
    val logContent: String,
)
