package app.producer

/**
 * Data class: equality and hashCode compare both log_id and logContent.
 */
data class ProducerEntity(
    val log_id: String,
    val logContent: String,
)
