/*
 * Turns a business playlist detail into a VideoDetailPlaylistInfo by copying its fields and
 * wrapping each video.
 */
package playlist.video

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail

fun IBusinessPlaylistDetail.asVideoDetailPlaylistInfo(): VideoDetailPlaylistInfo {
    // The arguments are positional, so their order must match the constructor's parameter order.
    return VideoDetailPlaylistInfo(id, url, image, title,
        desc, contentType, channelId, channelUrl, channelImage,
        channelName, browserId, videoCount, isLike, likeParams,
        removeLikeParams, viewCount, lastUpdateTime, hasMoreVideo,
        videoList.map {
            it.asPlaylistVideoItem()
        })
}
