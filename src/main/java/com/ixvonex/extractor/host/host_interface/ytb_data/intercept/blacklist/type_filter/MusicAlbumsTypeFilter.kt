/*
 * Filters blacklisted entries out of the item list of a music albums data object. It returns a
 * copy in which only itemList is replaced.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.type_filter

import com.ixvonex.extractor.host.host_interface.config.notExistBlacklist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums.BusinessMusicAlbumsData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.albums.IBusinessMusicAlbumsData
import com.ixvonex.extractor.host.host_interface.ytb_data.intercept.blacklist.ITypeFilter

/**
 * 音乐-全部专辑
 */
class MusicAlbumsTypeFilter: ITypeFilter<IBusinessMusicAlbumsData> {

    override fun filter(t: IBusinessMusicAlbumsData): IBusinessMusicAlbumsData {
        // The cast throws ClassCastException for any IBusinessMusicAlbumsData implementation other
        // than BusinessMusicAlbumsData.
        val data = t as BusinessMusicAlbumsData
        return data.copy(
            itemList = data.itemList.filter { notExistBlacklist(it) }
        )
    }

}
