/*
 * Supplies page defaults from app-wide singletons and adds one observer to the base public events.
 * When the view model posts a dialog with optional modes, the dialog is shown through the page's
 * dialog fragment manager and the event is reset to null. That reset comes back to this observer
 * as a null pair, which the early return ignores.
 */
package app.mvvm.page

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.page.BasePage
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.base_impl.init.view_model.IAppViewModelProviderWrap
import com.ixvonex.base_impl.mvvm.PageViewModel
import app.ui.overlay.MvvmDialogFragment
import ui.dialog.DialogMode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface PageViewModelHost<VM : PageViewModel> : BasePage<VM> {

    override fun getAppViewModelProvider(): ViewModelProvider {
        return IAppViewModelProviderWrap.getInstance().getAppViewModelProvider()
    }

    override fun getToastContext(): Context {
        return BaseApp.app
    }

    override fun initPublicEventsObserve(context: Context?, fm: FragmentManager, owner: LifecycleOwner) {
        super.initPublicEventsObserve(context, fm, owner)
        // Observes with the given owner, so delivery stops once that lifecycle is destroyed.
        vm.onShowDialogEvent.observe(owner, object : Observer<Pair<MvvmDialogFragment<*>, List<DialogMode>?>?> {
            override fun onChanged(pair: Pair<MvvmDialogFragment<*>, List<DialogMode>?>?) {
                if (pair == null) {
                    return
                }
                val second = pair.second
                // When modes are present they are passed on; otherwise dispatchShow uses its own
                // default for them.
                if (second != null) {
                    pair.first.dispatchShow(second, showDialogFragmentManager)
                } else {
                    pair.first.dispatchShow(manager = showDialogFragmentManager)
                }
                // Clears the event so the dialog is not shown again
                vm.onShowDialogEvent.setValue(null)
            }
        })
    }
}
