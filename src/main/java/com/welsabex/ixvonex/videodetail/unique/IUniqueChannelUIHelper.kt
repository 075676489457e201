package com.welsabex.ixvonex.videodetail.unique

import app.service.tryLoadOne
import app.ui.binding.AvatarItemBinding

/** A flavour's own styling of the detail channel row's subscribe button; none is registered by default. */
interface IUniqueChannelUIHelper {
    fun showSubscribeState(binding: AvatarItemBinding, isSubscribed: Boolean)

    companion object {
        @JvmStatic
        fun getInstance(): IUniqueChannelUIHelper? = IUniqueChannelUIHelper::class.java.tryLoadOne()
    }
}
