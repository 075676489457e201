/*
 * Shows a centered guide dialog that lists member privileges as icon-and-text tiles. On page
 * creation it reads whether download, popup and background are enabled, reports those flags with
 * the day count through the view model's shared data, and filters the privileges by them. It then
 * puts the remaining privileges in a fixed order and inflates one tile for each into a flexbox.
 * Cancelling the dialog reports a cancel event, and onStart stretches the window to full width.
 */
package congratulation

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.module.fission_impl.club.congratulation.CongratulationViewModel
import com.ixvonex.module.member_interface.IMemberComponents
import com.ixvonex.module.play_popup_interface.IPopupPlayConfProvider
import com.ixvonex.util.lifecycle.AutoClearedValue
import app.ui.overlay.MvvmDialogFragment
import app.refresh.RefreshManager
import backgroundplay.BackgroundPlayHelper
import app.text.dpToPx
import app.fans.privilege.PrivilegeType
import app.fans3.WelmeTecBean
import app.databinding.CongratulationBinding as FragmentCongratulationBinding
import app.databinding.InviteCodeOtherWayBinding
import databinding.DataBindingConfig
import fission.BindingVariables
import fission.DrawableIds
import fission.LayoutIds
import fission.StringIds
import ui.dialog.DialogMode
import ui.dialog.DialogType

class CongratulationFragment : MvvmDialogFragment<CongratulationViewModel>() {
    /**
     * Holds the layout binding through AutoClearedValue, whose block calls unbind() when it
     * clears; onPageCreate assigns it before any tiles are added.
     */
    private var binding by AutoClearedValue(FragmentCongratulationBinding::class, this, true) {
        unbind()
    }

    override val classDialogName: String get() = "fans_congratulation"

    override val defaultPermissionSet: Set<DialogMode> get() = emptySet()

    override val dialogType: DialogType = DialogType.Guide

    override fun createMainViewModel(): CongratulationViewModel =
        getCurrentPageViewModel(CongratulationViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.fragmentCongratulation, BindingVariables.viewModel)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        vm.shareData.trackCancel()
    }

    override fun onPageCreate() {
        super.onPageCreate()

        binding = dataBinding as FragmentCongratulationBinding
        // Each flag is read once and used for both the tracking label and the filter below, so
        // both see the same values.
        val download = RefreshManager.refresh()
        val popup = IPopupPlayConfProvider.isPopupPlayEnabled()
        val background = BackgroundPlayHelper.isBackgroundPlayEnable2()
        // With download on, popup off and background on, the label is
        // "download:true,popup:false,background:true,hd:true"; hd is always reported as true.
        vm.shareData.trackCount(vm.days.value, "download:$download,popup:$popup,background:$background,hd:true")

        val allowShowPrivilegeEntries = IMemberComponents.getPrivileges().filter {
            // Download, Popup and Background pass only when their flag is true; any other type,
            // such as HD, always passes.
            when (it.getPrivilege()) {
                PrivilegeType.Download -> download
                PrivilegeType.Popup -> popup
                PrivilegeType.Background -> background
                else -> true
            }
        }

        // 按屏幕上展示顺序展示
        val finalAllowedShowEntries = listOf(
            PrivilegeType.Download, PrivilegeType.Background,
            PrivilegeType.Popup, PrivilegeType.HD
        ).mapNotNull { privilegeType ->
            allowShowPrivilegeEntries.firstOrNull { it.getPrivilege() == privilegeType }
        }.map {
            // Only the first privilege of each listed type is kept and missing types are dropped,
            // so at most four tiles appear; with popup off the order becomes Download, Background,
            // HD.
            WelmeTecBean(
                icon = when (it.getPrivilege()) {
                    PrivilegeType.Download -> DrawableIds.privilegeDownload
                    PrivilegeType.Popup -> DrawableIds.privilegePopup
                    PrivilegeType.Background -> DrawableIds.privilegeBackground
                    PrivilegeType.HD -> DrawableIds.privilegeHd
                },
                text = when (it.getPrivilege()) {
                    PrivilegeType.Download -> StringIds.privilegeDownload
                    PrivilegeType.Popup -> StringIds.privilegePopup
                    PrivilegeType.Background -> StringIds.privilegeBackground
                    PrivilegeType.HD -> StringIds.privilegeHd
                }
            )
        }.map {
            val item = InviteCodeOtherWayBinding.inflate(LayoutInflater.from(requireContext()))
            item.ivIcon.setImageResource(it.icon)
            item.tvText.setText(it.text)
            item
        }

        finalAllowedShowEntries.forEach {
            // Each tile starts 64 dp wide and all share the same flexGrow, so tiles in a row split
            // any leftover width evenly.
            binding.tagsLayout.addView(it.root, FlexboxLayout.LayoutParams(64.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                flexGrow = 64f
            })
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // The attributes are changed and then assigned back to window.attributes so the window
        // applies them; with no dialog or window nothing happens.
        params?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.gravity = Gravity.CENTER
        }
        window?.attributes = params
    }

    companion object

}
