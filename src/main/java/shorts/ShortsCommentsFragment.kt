/*
 * Shows the comments of one shorts item in a full-width dialog at the bottom of the screen. The
 * item's data is read back from the arguments. Comments are loaded only when the parent is a
 * VideoCardFragment, using its view model's comment count and sort types. Child pages opened
 * inside the dialog are popped by the back key or by goBack. Any value emitted on
 * ShortsEventBus.events closes the dialog.
 */
package shorts

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.ui.overlay.MvvmDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import callback.ParentCallback
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsDetailData
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.ShortsCommentsViewModel
import free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts.VideoCardFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import org.schabi.newpipe.databinding.FragmentShortsCommentsBinding
import ui.dialog.DialogType
import ui.panel.CommentsPanel

class ShortsCommentsFragment() :
    MvvmDialogFragment<ShortsCommentsViewModel>(), ParentCallback {

    // Kept in arguments, so the FragmentManager can make the dialog again after recreation.
    constructor(detailData: ShortsDetailData) : this() {
        arguments = Bundle().apply { putSerializable("detailData", detailData) }
    }

    /**
     * The arguments are read on every access; a missing argument throws, through requireArguments
     * or through the cast.
     */
    private val detailData: ShortsDetailData get() = requireArguments().getSerializable("detailData") as ShortsDetailData

    /**
     * Used only for its simple name in the back-press log line.
     */
    class BackPress

    var binding: FragmentShortsCommentsBinding by AutoClearedValue(FragmentShortsCommentsBinding::class, this, true) {
        unbind()
    }

    /**
     * Lazy, so the panel is first built by the showComments call in onViewCreated.
     */
    val presenter by lazy { CommentsPanel(this) }

    override val dialogType: DialogType = DialogType.Manual

    override fun closePanel() {
        Logger.tag("shorts").log("ShortsCommentsFragment closePanel")
        // Allowing state loss lets this run after the state is saved without throwing.
        dismissAllowingStateLoss()
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return super.createDialog(savedInstanceState).apply {
            // Only the back key takes this path; a child page is popped on key up.
            setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                    // Returning false hands every other key back to the dialog.
                    if (keyCode != KeyEvent.KEYCODE_BACK) return false
                    // Popping after the state is saved would throw, so the key falls through to
                    // false and the dialog handles back itself.
                    if (!childFragmentManager.isStateSaved) {
                        val backStackEntryCount = childFragmentManager.backStackEntryCount

                        if (backStackEntryCount > 0) {
                            // Key down is consumed so the dialog does not act on it; for example,
                            // with one child page, down returns true and up pops it, and with no
                            // child page both return false.
                            if (event.action != KeyEvent.ACTION_UP) return true
                            // The entry's name is read before the pop, because it is needed for
                            // the log line afterwards.
                            val backStackEntry = childFragmentManager.getBackStackEntryAt(backStackEntryCount - 1)
                            val tag = backStackEntry.name
                            if (childFragmentManager.popBackStackImmediate()) {
                                Logger.log("onBackPressed-${BackPress::class.java.simpleName}-Pop-$tag")
                                return true
                            }
                        }

                    }
                    // Reached when there is no child page, the state is saved, or the pop failed.
                    return false
                }

            })
        }
    }

    override fun createMainViewModel(): ShortsCommentsViewModel {
        return getCurrentPageViewModel(ShortsCommentsViewModel::class.java)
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
        return DataBindingConfig(R.layout.fragment_shorts_comments, 108)
    }

    /**
     * Pops one child page when it can; otherwise nothing happens and the dialog stays open.
     */
    override fun goBack() {
        Logger.tag("shorts").log("ShortsCommentsFragment goBack")
        if (!childFragmentManager.isStateSaved) {
            if (childFragmentManager.popBackStackImmediate()) {
                return
            }
        }
    }

    override fun onStart() {
        super.onStart()
        adjustDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the view has no data binding, and the cast fails unless the layout's binding
        // is FragmentShortsCommentsBinding.
        val bind = DataBindingUtil.getBinding<ViewDataBinding>(view)!!
        binding = bind as FragmentShortsCommentsBinding

        // Any other parent, or no parent, leaves vm null, so no comments load and the bus is not
        // observed.
        val vm = parentFragment?.let {
            if (it is VideoCardFragment) {
                it.vm
            } else {
                null
            }
        }
        if (vm != null) {
            presenter.showComments(detailData.content.url, detailData.params?.commentList, false, vm.commentCount, vm.commentSortTypes)

            // Every emitted value, true or false, closes the dialog. Collection ends with
            // lifecycleScope, and because events has no replay, values sent before this point are
            // never seen.
            ShortsEventBus.events.onEach {
                dismissAllowingStateLoss()
            }.launchIn(this@ShortsCommentsFragment.lifecycleScope)
        }
    }
}
