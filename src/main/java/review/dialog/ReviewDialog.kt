/*
 * Shows the rating prompt as a dialog bound to the activity-scoped ReviewViewModel. On creation it
 * passes the scene string from the arguments, or "UNKNOWN", to the view model. It then listens for
 * two one-shot events, opening feedback for rate later and starting the review flow for rate us,
 * and it reports the current rating when dismissed.
 */
package review.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.rating.RateTracker
import app.rating.prompt.ReviewBindingIds
import prompt.ReviewPromptIds
import app.review.ActionReviewConfig
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.review_impl.ui.ReviewViewModel
import databinding.DataBindingConfig
import soltalio.SoltaLioHelper
import ui.dialog.DialogType
import event.EventObserver

class ReviewDialog:MvvmDialogFragment<ReviewViewModel>() {
    companion object{
        /**
         * Argument key that holds the scene name; the same key is read again when opening
         * feedback.
         */
        private const val SCENE = "scene"
    }

    private val tag = "ReviewDialog"
    override val classDialogName: String
        get() = tag

    private val mode = DialogType.Manual
    override val dialogType: DialogType
        get() = mode

    override fun createMainViewModel(): ReviewViewModel {

        val viewModel =  getActivityViewModel(ReviewViewModel::class.java, null)
        val scene = this.arguments?.getString(SCENE) ?: "UNKNOWN"
        // The scene is set before updateSceneText so that the text reflects it.
        viewModel.scene = scene
        viewModel.updateSceneText()
        return viewModel
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(ReviewBindingIds.MvvmVariable,ReviewPromptIds.InBinding)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The rating LiveData may be empty, in which case 0 is reported.
        RateTracker.reportRatePopup("dismiss",vm.rating.value?.toInt()?:0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        vm.rateLaterLiveEvent.observe(this,EventObserver{
            SoltaLioHelper.openFeedback(view.context,arguments?.getString(SCENE)?:"UNKNOWN")
        })
        vm.rateUsLiveEvent.observe(this,EventObserver {
            SoltaLioHelper.reviewAndReport(view.context,iReviewActionConf = ActionReviewConfig(), iReport = RateTracker)
        })
    }
}
