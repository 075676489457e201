package app.model

import playback.StreamType
import java.util.Date

/** Written for the build (StreamDao names it, no file holds it): a stored stream, with the fields StreamDao reads and fills. */
class StreamEntity(
    var serviceId: Int,
    var url: String?,
    var streamType: StreamType,
    var duration: Long,
    var textualUploadDate: String? = null,
    var uploadDate: Date? = null,
    var isUploadDateApproximation: Boolean? = null,
    var uid: Long = 0,
)
