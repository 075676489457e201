/*
 * Returns a fixed relative API path through the ILanvoTixPathProvider interface.
 */
package com.ixvonex.buried_point_impl

import com.ixvonex.buried_point_interface.ILanvoTixPathProvider

class LanvoTixPathProvider : ILanvoTixPathProvider {

    override fun getPath(): String {
        return lanvoTixPath
    }

    companion object {
        const val lanvoTixPath = "api/log/addlogs"
    }
}
