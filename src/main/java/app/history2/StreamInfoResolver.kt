/*
 * Implements PlayerInfoManager by keeping StreamUtils items in BaseAdCmd under the STREAM kind,
 * keyed by URL. Lookups, removal and the saved-flag update go through a StreamInfo's originalUrl,
 * while store files under whatever url the caller passes.
 */
package app.history2

import app.common.BaseAdCmd
import caption.DisplayItem
import playback.StreamInfo
import playlist.video.StreamUtils

class StreamInfoResolver : PlayerInfoManager() {
    override fun findRelated(info: StreamInfo): List<StreamUtils> {
        // Returns zero to two items, the originalUrl match first; listOfNotNull drops URLs with no
        // match.
        return listOfNotNull(
            findByUrl(info.originalUrl),
            findByUrl(info.url)
        )
    }

    override fun reset() {
        BaseAdCmd.clear()
    }

    override fun findByUrl(url: String): StreamUtils? {
        // The safe cast yields null when the stored item is not a StreamUtils.
        return BaseAdCmd.find(
            url,
            DisplayItem.Kind.STREAM
        ) as? StreamUtils
    }

    override fun findInfo(info: StreamInfo): StreamUtils? {
        return findByUrl(info.originalUrl)
    }

    override fun store(url: String, info: StreamUtils) {
        BaseAdCmd.put(
            0,
            url,
            DisplayItem.Kind.STREAM,
            info
        )
    }

    override fun remove(info: StreamInfo) {
        BaseAdCmd.remove(
            info.originalUrl,
            DisplayItem.Kind.STREAM
        )
    }

    override fun setSaved(info: StreamInfo, saved: Boolean) {
        // Both the passed info and the stored copy are flagged; a null wrapper skips only that
        // update.
        StreamUtils.toWrapper(info)?.isSubscribed = saved
        StreamUtils.toWrapper(findInfo(info))?.isSubscribed = saved
    }
}
