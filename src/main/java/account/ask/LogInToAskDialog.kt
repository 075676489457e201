/*
 * A dialog fragment that prompts the user to log in, shown at full width and centred in the
 * window. Its message comes from AskFunction when that message is not blank, and otherwise from a
 * string resource filled with the login-name argument. It tells the activity-scoped view model's
 * askHelper when the page is created and when the dialog is cancelled.
 */
package account.ask

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import account.function.AskFunction
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.module.account_impl.BR
import com.ixvonex.module.account_impl.R
import com.ixvonex.module.account_impl.databinding.FragmentLogInToAskBinding
import com.ixvonex.module.account_impl.page.ask.LogInToAskDialogViewModel
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import ui.dialog.DialogType

class LogInToAskDialog : MvvmDialogFragment<LogInToAskDialogViewModel>() {

    /**
     * The binding is cleared automatically along with the fragment, and unbind() runs at that
     * point.
     */
    private var binding: FragmentLogInToAskBinding by AutoClearedValue(FragmentLogInToAskBinding::class, this, true) {
        unbind()
    }

    private val loginName: String by lazy {
        // When the argument is missing, the formatted fallback text gets an empty name.
        arguments?.getString(loginname) ?: ""
    }

    private val mode = DialogType.Manual

    override val dialogType: DialogType
        get() = mode

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_log_in_to_ask, BR.vm)
    }

    override fun createMainViewModel(): LogInToAskDialogViewModel {
        // The view model is scoped to the activity, so it outlives this dialog and is shared with
        // it.
        return getActivityViewModel(LogInToAskDialogViewModel::class.java)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        vm.askHelper.onCancel()
    }

    override fun onPageCreate() {
        super.onPageCreate()
        // The binding has to be assigned here, before tvContent is used below.
        binding = dataBinding as FragmentLogInToAskBinding
        binding.tvContent.apply {
            // A blank configured message is treated as absent, so the resource text is used
            // instead.
            val config = AskFunction().message?.takeIf { it.isNotBlank() }
            text = config ?: getString(R.string.log_in_to_ask_content, loginName)
        }
        vm.askHelper.onShow()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The attributes are assigned back so that the window applies the changed size and
            // gravity.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    companion object {
        private const val loginname = "login_name"
    }
}
