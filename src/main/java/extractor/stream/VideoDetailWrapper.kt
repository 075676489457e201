/*
 * Wraps a video detail by delegation, adding checks based on its status, reason, playlist and
 * rating options.
 */
package extractor.stream

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import java.io.Serializable

class VideoDetailWrapper(videoInfo: IBusinessVideoDetail) : Serializable,
    IBusinessVideoDetail by videoInfo {
    fun getErrorStatus(): String? = if (!isErrorState()) null else status

    /**
     * Needs both a non-blank status and a non-blank reason; a null status means no error.
     */
    fun isErrorState(): Boolean {
        return status.isNullOrBlank().not()
                && reason.isBlank().not()
    }

    fun hasPlaylistVideos(): Boolean {
        return playlistInfo?.videoList?.isNotEmpty() == true
    }

    /**
     * True only when status is OK while originalStatus is one of the three check values.
     */
    fun isAgeOrLoginRestricted(): Boolean {
        return status == "OK"
                && when (originalStatus) {
            "AGE_CHECK_REQUIRED",
            "LOGIN_REQUIRED",
            "CONTENT_CHECK_REQUIRED" -> true
            else -> false
        }
    }

    /**
     * True only if LIKE, DISLIKE, REMOVE_LIKE and REMOVE_DISLIKE all appear with non-empty params.
     * A later option of the same type overwrites an earlier one.
     */
    fun hasRatingOptions(): Boolean {

        var isLike = false
        var isDisLike = false
        var isRemoveLike = false
        var isRemoveDisLike = false
        for (opt in optionList.orEmpty()) {
            when (opt.type) {
                "LIKE" -> isLike = opt.params.isNotEmpty()
                "DISLIKE" -> isDisLike = opt.params.isNotEmpty()
                "REMOVE_DISLIKE" -> isRemoveDisLike = opt.params.isNotEmpty()

                "REMOVE_LIKE" -> isRemoveLike =
                    opt.params.isNotEmpty()
            }
        }
        return isLike && isDisLike && isRemoveLike && isRemoveDisLike
    }

}
