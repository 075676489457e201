/*
 * Routes share requests: shareTo checks the host and hands text shares to FacebookShareHelper,
 * while shareLink builds a link-sharing fragment from its arguments and shows it.
 */
package com.ixvonex.module.share_impl

import android.app.Activity
import androidx.fragment.app.Fragment
import app.share.facebook.FacebookShareHelper
import app.share7.ShareLinkFragment
import app.share.model.ShareBean
import app.share.model.ShareCallback
import app.share.model.ShareType
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.share_interface.IShareManager

class ShareManager : IShareManager {
    override fun shareTo(container: Any, shareBean: ShareBean, requestCode: Int, callback: ShareCallback) {
        // Any host that is neither an Activity nor a Fragment is rejected with a plain Exception
        // before any share work starts.
        if (container !is Activity && container !is Fragment) {
            throw Exception("When call IShareManager.shareTo function, param 'container' must be Activity or Fragment")
        }
        // Only TEXT shares are handled; any other type returns silently without the callback being
        // invoked here.
        when (shareBean.type) {
            ShareType.TEXT -> {
                FacebookShareHelper.shareToTarget(container, shareBean, requestCode, callback)
            }
            else -> {}
        }
    }

    override fun shareLink(shareTitle: String, linkUrl: String, lanvoTixTransmit: ILanvoTixTransmit) {
        ShareLinkFragment.newInstance(shareTitle, linkUrl, lanvoTixTransmit).dispatchShow()
    }

}
