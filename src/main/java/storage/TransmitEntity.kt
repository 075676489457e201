package storage

/** One stored referrer/scene bundle of buried_point_transmit_table. */
data class TransmitEntity(
    val key: String,
    val content: String,
)
