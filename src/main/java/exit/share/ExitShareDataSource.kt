package exit.share

import android.net.Uri
import android.view.View
import app.fission.contract.ShareDelegate
import app.fission.contract.ShareTabEntity

/**
 * Both overrides only return the ShareDelegate defaults.
 */
class ExitShareDataSource : ShareDelegate {

    override fun shareItems(): List<ShareTabEntity> {
        return super.shareItems()
    }

    override fun captureBanner(view: View): Uri? {
        return super.captureBanner(view)
    }

}
