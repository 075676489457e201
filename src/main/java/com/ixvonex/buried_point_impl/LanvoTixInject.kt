package com.ixvonex.buried_point_impl

import com.ixvonex.buried_point_interface.ILanvoTixInject

/** Puts an outside module's global parameter (the account's "ytbl" login state ...) into every logged event. */
class LanvoTixInject : ILanvoTixInject {
    override fun inject(key: String, value: String) {
        LanvoTixManager.injectOutsideParams[key] = value
    }
}
