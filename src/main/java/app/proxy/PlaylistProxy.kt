/*
 * Implements IBusinessPlaylist by Kotlin delegation, forwarding all members to realPlaylist.
 */
package app.proxy

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist

class PlaylistProxy(realPlaylist: IBusinessPlaylist) : IBusinessPlaylist by realPlaylist
