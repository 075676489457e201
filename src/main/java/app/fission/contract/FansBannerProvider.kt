/*
 * Declares the banner subtitle and badge flag that implementers supply, and defaults both fragment
 * classes to those held by IFansComponents.
 */
package app.fission.contract

import androidx.fragment.app.Fragment
import com.ixvonex.module.fission_interface.adblock.IFansComponents

interface FansBannerProvider {
    val subtitle: String
    val isBadgeVisible: Boolean
    val velleNorClass: Class<out Fragment>
        get() = IFansComponents.velleNorClass
    val myselfBannerClass: Class<out Fragment>
        get() = IFansComponents.myselfBannerClass
}
