package guidedialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.guide_impl.guide.GuideViewModel
import databinding.DataBindingConfig
import guide.GuidePrefs
import quararia.BR
import quararia.GuideIds
import quararia.GuidePageTracker
import ui.dialog.DialogType

/**
 * The first-run guide: its pages in a pager (fragment_guide on GuideViewModel). Once it is on screen
 * it is remembered as shown, so GuideComponent never offers it again; closing it reports how long
 * it stayed open, in seconds.
 */
class GuideDialogFragment : MvvmDialogFragment<GuideViewModel>() {
    override val dialogType: DialogType
        get() = DialogType.Guide

    override val classDialogName: String
        get() = "guide"

    private var shownAt = 0L

    override fun createMainViewModel(): GuideViewModel =
        getCurrentPageViewModel(GuideViewModel::class.java, null)

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(GuideIds.fragmentGuide, BR.viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shownAt = System.currentTimeMillis()
        GuidePrefs.setGuideShown(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        GuidePageTracker.trackClose((System.currentTimeMillis() - shownAt) / 1000)
    }
}
