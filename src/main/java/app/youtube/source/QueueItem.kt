/*
 * A playback entry that has no public constructor, so it can only be built from ShortsInfo through
 * the FACTORY companion.
 */
package app.youtube.source

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsInfo

class QueueItem private constructor(
    val videoId: String,
    val params: String,
    val width: Int?,
    val height: Int?
) {
    public companion object FACTORY {
       public fun fromShortsInfo(info: ShortsInfo): QueueItem {
            // Only the first thumbnail's dimensions are read. Zero, negative or missing values
            // become null, so QueuePlayer treats the size as unknown.
            return QueueItem(
                videoId = info.videoId,
                params = info.params,
                width = info.thumbnails.firstOrNull()?.width?.takeIf { it > 0 },
                height = info.thumbnails.firstOrNull()?.height?.takeIf { it > 0 }
            )
        }
    }
}
