package app.fission.contract

import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.module.fission_interface.adblock.IFansComponents

interface FansTabProvider : MainTabBadgeProvider, FansBannerProvider {
    val isFansTabEnabled: Boolean
        get() = !IFansComponents.isClose

    /**
     * Resolves the abstract badge flag from both parents, so badge visibility follows
     * the registrar's current channel type being the Gp one.
     */
    override val isBadgeVisible: Boolean
        get() = IChannelTypeRegistrar.isGpChannel
}
