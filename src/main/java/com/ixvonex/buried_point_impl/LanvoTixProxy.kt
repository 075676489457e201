/*
 * Implements ILanvoTixManager by forwarding each call and its pairs to the LanvoTixManager
 * singleton.
 */
package com.ixvonex.buried_point_impl

import com.ixvonex.buried_point_interface.ILanvoTixManager

class LanvoTixProxy : ILanvoTixManager {
    override fun log(actionCode: String, vararg pairs: Pair<String, String>) {
        LanvoTixManager.log(actionCode, *pairs)
    }
}
