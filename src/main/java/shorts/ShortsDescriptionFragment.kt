/*
 * Shows a description as HTML in a full-width dialog at the bottom of the screen; tapping the icon
 * closes it. The text is read back from the arguments. One transmit tagged "shorts.desc" is
 * created for each view creation and passed to every link click. A show report is sent only when
 * the text contains a link tag.
 */
package shorts

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.text.setHtml
import app.ui.overlay.MvvmDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_interface.IHyperLinkHelper
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortsDescriptionViewModel
import html.parseHtml
import app.ui.binding.TitleBinding
import tracking3.LanvoTixReporter
import ui.dialog.DialogType

/**
 * 短视频描述浮层
 */
class ShortsDescriptionFragment() :
    MvvmDialogFragment<ShortsDescriptionViewModel>() {

    // Kept in arguments, so the FragmentManager can make the dialog again after recreation.
    constructor(description: String) : this() {
        arguments = Bundle().apply { putString("description", description) }
    }

    /**
     * Throws if the argument is missing.
     */
    private val description: String get() = requireArguments().getString("description")!!

    var binding: TitleBinding by AutoClearedValue(TitleBinding::class, this, true) {
        unbind()
    }

    override val dialogType: DialogType = DialogType.Manual

    override fun createMainViewModel(): ShortsDescriptionViewModel {
        return getCurrentPageViewModel(ShortsDescriptionViewModel::class.java)
    }

    /**
     * Called from onStart, when the dialog window exists; it returns early if there is no dialog.
     */
    fun adjustDialogWindow() {
        val window = dialog?.window ?: return
        val attrs = window.attributes
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attrs.gravity = Gravity.BOTTOM
        window.attributes = attrs
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_shorts_description, 108)
    }

    override fun onStart() {
        super.onStart()
        adjustDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bind = DataBindingUtil.getBinding<ViewDataBinding>(view)!!
        // The cast requires fragment_shorts_description to produce a TitleBinding.
        binding = bind as TitleBinding
        binding.iconView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val transmit = ILanvoTixTransmitManager.createTransmit("shorts.desc")
        // Only this exact substring counts; for example, "<a class=\"x\" href=...>" sends no show
        // report, even though it still renders as a link.
        if (description.contains("<a href=")) {
            LanvoTixReporter.reportShow(transmit)
        }
        // The parsed HTML is set on the view, and each link click is passed on with the clicked
        // view, its link data and the same transmit.
        binding.descriptionView.setHtml(parseHtml(description)) { view, linkData ->
            IHyperLinkHelper.handleLinkClick(
                view,
                linkData,
                transmit
            )
        }
    }
}
