/*
 * Wraps a business video in a PlaylistVideoWrapper for playlist video lists.
 */
package playlist.video

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

fun IBusinessVideo.asPlaylistVideoItem(): PlaylistVideoWrapper {
    return PlaylistVideoWrapper(this)
}
