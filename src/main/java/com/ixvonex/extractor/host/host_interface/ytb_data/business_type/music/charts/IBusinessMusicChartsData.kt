/*
 * Read-only contract for a charts page that pairs selectable options with music shelves;
 * BusinessMusicChartsData implements it and fills both lists from JSON.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.charts

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.music.featured.IBusinessMusicShelfData

interface IBusinessMusicChartsData : IBusinessYtbData {

    val optionList: List<IBusinessQuadeVexOption>

    val shelfList: List<IBusinessMusicShelfData>

}
