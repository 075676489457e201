package app.streams

import app.dao.BasicDao
import app.model.StreamEntity
import playback.StreamType
import java.util.Date

abstract class StreamDao : BasicDao<StreamEntity> {

    /**
     * Copies the stored uid onto the stream and, for streams that are not live, the stored
     * upload date and duration where the stream has no better values.
     */
    fun StreamEntity.applyCachedData() {
        // Looked up by service id and url, not by uid, because the uid is what this step fills in.
        // With no stored row there is nothing to copy and the stream keeps its own values.
        val entry = lookupCached(this.serviceId, this.url) ?: return
        this.uid = entry.uid
        val streamType = this.streamType

        // Live streams always keep their own date and duration; stored values are reused only for
        // other stream types.
        if (streamType != StreamType.AUDIO_LIVE_STREAM && streamType != StreamType.LIVE_STREAM) {
            // A new date counts only when present and not flagged approximate; a null flag counts
            // as exact.
            val hasNewUploadDate = uploadDate != null && isUploadDateApproximation != true
            if(entry.uploadDate != null && !hasNewUploadDate) {
                uploadDate = entry.uploadDate
                textualUploadDate = entry.textualUploadDate
                isUploadDateApproximation = entry.uploadDateApproximation
            }
            // Zero stays as it is; only a negative duration is treated as unknown and replaced by
            // a positive stored one.
            if (entry.duration > 0 && this.duration < 0) {
                this.duration = entry.duration
            }
        }
    }

    abstract fun lookupCached(serviceId: Int, url: String?): CachedStreamInfo?

    abstract fun getCachedUid(item: StreamEntity): Long

    /**
     * Inserts the stream unless a uid for it is already known.
     * @param newerStream stream to insert
     * @return the uid of the stream
     */
    open fun mergeStream(newerStream: StreamEntity): Long {
        val existingUid = getCachedUid(newerStream)
        // -1 means no uid is known for this stream.
        if (existingUid != -1L) {
            newerStream.uid = existingUid
            return existingUid
        }

        // Fills uid, date and duration from the stored row, if any, before the insert writes them.
        newerStream.applyCachedData()
        newerStream.uid = insert(newerStream)
        return newerStream.uid
    }

    /**
     * Minimal stream data used when comparing a stream with the stored one.
     */
    class CachedStreamInfo(
        var uid: Long,
        var streamType: StreamType,
        var textualUploadDate: String?,
        var uploadDate: Date?,
        var uploadDateApproximation: Boolean?,
        var duration: Long,
    ) {
        /**
         * equals and hashCode use the same six fields, so equal objects always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CachedStreamInfo) return false
            return uid == other.uid &&
                    streamType == other.streamType &&
                    textualUploadDate == other.textualUploadDate &&
                    uploadDate == other.uploadDate &&
                    uploadDateApproximation == other.uploadDateApproximation &&
                    duration == other.duration
        }

        override fun hashCode(): Int {
            return ((((uid.hashCode() * 31 + streamType.hashCode()) * 31 +
                    (textualUploadDate?.hashCode() ?: 0)) * 31 +
                    (uploadDate?.hashCode() ?: 0)) * 31 +
                    (uploadDateApproximation?.hashCode() ?: 0)) * 31 +
                    duration.hashCode()
        }

        override fun toString(): String {
            return "StreamCompareFeed(" +
                    "uid=$uid, " +
                    "streamType=$streamType, " +
                    "textualUploadDate=$textualUploadDate, " +
                    "uploadDate=$uploadDate, " +
                    "isUploadDateApproximation=$uploadDateApproximation, " +
                    "duration=$duration" +
                    ")"
        }
    }
}
