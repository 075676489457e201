/*
 * Holds one playlist option row with a checked flag seeded from item.isContains and a loading flag
 * starting false; both setters change only this object's state, not item.
 */
package app.playlist.add

import app.paging.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistOptionItem
import yx.LayoutIds

class PlaylistOptionItem(
    val item: IBusinessPlaylistOptionItem,
) : ListItem {
    val name = item.title

    private var pitchOn = item.isContains

    val isPitchOn: Boolean
        get() = pitchOn

    fun setPitchOn(isChecked: Boolean) {
        pitchOn = isChecked
    }

    private var loading = false

    val isLoading: Boolean
        get() = loading

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override val itemLayout: Int
        get() = LayoutIds.layout_add_playlist_item
}
