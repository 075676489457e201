/*
 * Base for simple confirmation dialogs backed by a shared CommonDialogViewModel. createArgs stores
 * optional string resource ids in a Bundle, and createMainViewModel reads them back into the view
 * model's texts. It also routes the view model's positive, negative and check callbacks to this
 * fragment's methods. onStart widens the dialog window to full width and centres it, and onDismiss
 * runs dismissAction.
 */
package dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.page.dialog_business.common.CommonDialogViewModel
import databinding.DataBindingConfig
import resources.DialogIds
import resources.DialogVariables

abstract class BaseDialogFragment : MvvmDialogFragment<CommonDialogViewModel>() {

    companion object DialogArgs {
        /**
         * A null id is left out of the bundle, so the matching text is never set.
         */
        fun createArgs(
            titleResId: Int?,
            contentResId: Int?,
            positiveResId: Int?,
            negativeResId: Int?,
            checkedResId: Int? = null
        ): Bundle = Bundle().apply {
            titleResId?.let { putInt("key_title_id", it) }
            contentResId?.let { putInt("key_content_id", it) }
            positiveResId?.let { putInt("key_positive_id", it) }
            negativeResId?.let { putInt("key_negative_id", it) }
            checkedResId?.let { putInt("key_checked_id", it) }
        }
    }

    open var viewClickAction: ((View) -> Unit)? = null

    override fun createDataBindingConfig() = DataBindingConfig(
        DialogIds._Layout,
        DialogVariables.Vm
    )

    override fun createMainViewModel() = getCurrentPageViewModel(CommonDialogViewModel::class.java).apply {
        // getInt returns 0 for a missing key, and 0 is never a valid resource id, so takeIf skips
        // absent arguments; for example, a bundle without a title id leaves titleText untouched.
        arguments?.getInt("key_title_id")?.takeIf { it != 0 }?.let {
            titleText.set(getString(it))
        }
        arguments?.getInt("key_content_id")?.takeIf { it != 0 }?.let {
            contentText.set(getString(it))
        }
        arguments?.getInt("key_positive_id")?.takeIf { it != 0 }?.let {
            positiveText.set(getString(it))
        }
        arguments?.getInt("key_negative_id")?.takeIf { it != 0 }?.let {
            negativeText.set(getString(it))
        }
        arguments?.getInt("key_checked_id")?.takeIf { it != 0 }?.let {
            extraText.set(getString(it))
        }
        // The this@BaseDialogFragment qualifier is needed because inside apply the bare name would
        // resolve to the view model's own onPositiveClick property.
        onPositiveClick = { this@BaseDialogFragment.onPositiveClick(it) }
        onNegativeClick = { this@BaseDialogFragment.onNegativeClick(it) }
        onCheckChanged = { view, checked -> onCheckedChanged(view, checked) }
    }

    open var dismissAction: (() -> Unit)? = null

    abstract fun onPositiveClick(view: View)

    abstract fun onNegativeClick(view: View)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the framework's dismiss handling completes before the callback.
        dismissAction?.invoke()
    }

    open fun onCheckedChanged(view: View, checked: Boolean) = Unit

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            window.attributes = window.attributes.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.CENTER
            }
        }
    }
}
