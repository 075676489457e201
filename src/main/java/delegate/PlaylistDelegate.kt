/*
 * Forwards playlist calls to the wrapped playlist by delegation and also implements ListItem.
 */
package delegate

import app.paging.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist

abstract class PlaylistDelegate(
    realPlaylist: IBusinessPlaylist
) : IBusinessPlaylist by realPlaylist, ListItem
