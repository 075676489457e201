/*
 * Opens feedback and tries to open a rating link. It tries the configured package's deeplink
 * first, then the universal deeplink with an empty package. The outcome goes to an optional
 * reporter.
 */
package soltalio

import android.content.Context
import app.rating.RateActionReporter
import app.review.ActionConfig
import com.ixvonex.module.feedback_interface.IFeedbackManager
import review.ExternalLinks

object SoltaLioHelper {
    fun openFeedback(context: Context, scene: String) {
        IFeedbackManager.openFeedback(context, scene)
    }

    /**
     * Returns the open result of the first link that can be handled. If neither can be handled it
     * returns false and reports nothing.
     */
    internal fun reviewAndReport(context: Context, iReviewActionConf: ActionConfig, iReport: RateActionReporter?): Boolean {
        return when {
            ExternalLinks.canHandleLink(context, iReviewActionConf.pkg, iReviewActionConf.targetDeeplink) -> {
                val res = ExternalLinks.openLink(
                    context,
                    iReviewActionConf.pkg,
                    iReviewActionConf.targetDeeplink
                )
                iReport?.reportRateAction(
                    iReviewActionConf.pkg,
                    iReviewActionConf.targetDeeplink,
                    res
                )
                res
            }
            // This branch is reached only when the first link cannot be handled; a failed open in
            // the first branch does not fall through to it.
            ExternalLinks.canHandleLink(context, "", iReviewActionConf.universalDeeplink) -> {
                val res = ExternalLinks.openLink(context, "", iReviewActionConf.universalDeeplink)
                iReport?.reportRateAction("", iReviewActionConf.universalDeeplink, res)
                res
            }
            else -> false
        }
    }
}
