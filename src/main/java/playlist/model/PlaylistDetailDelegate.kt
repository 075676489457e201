/*
 * Wraps an IBusinessPlaylistDetail and forwards every interface call to the given info.
 */
package playlist.model

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail

class PlaylistDetailDelegate(
    info: IBusinessPlaylistDetail
) : IBusinessPlaylistDetail by info
