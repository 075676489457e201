package extractor.stream

import caption.MediaFormat
import playback.BaseTrack

/**
 * Subtitle track that passes format, name, language, url and default flag to BaseTrack and adds
 * vssId.
 */
class SubtitleTrack(
    mediaFormat: MediaFormat, name: String,
    languageCode: String, url: String, isDefault: Boolean,
    val vssId: String
) : BaseTrack(
    mediaFormat,
    name,
    languageCode,
    url,
    isDefault
)
