/*
 * Implements ShareDelegate for the exit-share scene, forwarding both share-item building and
 * banner capture to the interface's default implementations without changing their results.
 */
package exit.share

import android.net.Uri
import android.view.View
import app.fission.contract.ShareDelegate
import app.fission.contract.ShareTabEntity

class ExitShareDataSource : ShareDelegate {

    override fun buildShareItems(): MutableList<ShareTabEntity> {
        return super.buildShareItems()
    }

    override fun captureShareBanner(view: View?): Uri? {
        return super.captureShareBanner(view)
    }

}
