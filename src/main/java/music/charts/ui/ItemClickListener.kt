/*
 * Declares a callback that receives the list data item the user tapped.
 */
package music.charts.ui

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

interface ItemClickListener {
    fun onItemClick(item: IBusinessYtbData)
}
