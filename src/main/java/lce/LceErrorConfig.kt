package lce

import app.baselist.R
import app.tracking5.EmptyPageEvent
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import stateitem.RetryStateItem

/** A page's own "nothing here" row (its message [textRes]) with a retry, shown when the first page comes back empty. */
class LceErrorConfig(transmit: ILanvoTixTransmit, textRes: Int, callback: () -> Unit) :
    RetryStateItem(textRes, R.string.parse_error_action, callback) {
    override val tracker by lazy { EmptyPageEvent(transmit, "first") }
}
