/*
 * Logs an event under the given action code, with a type pair and the transmit's pairs, through
 * AccountTracker.
 */
package app.tracking.login

import app.analytics3.toPairs
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit

class ActionTracker(val actionCode: String){
    fun track(type: String, transmit: ILanvoTixTransmit?) {
        AccountTracker.logAction(actionCode, Pair("type", type), *transmit.toPairs())
    }
}
