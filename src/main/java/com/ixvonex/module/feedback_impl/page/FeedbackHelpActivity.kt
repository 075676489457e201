/*
 * Hosts the feedback help page by binding its layout to the view model and copying the "scene"
 * intent extra into it. Changes to navDestination drive the fragment navigation host. Privilege
 * events may open the feedback submit dialog.
 */
package com.ixvonex.module.feedback_impl.page

import androidx.navigation.fragment.NavHostFragment
import com.ixvonex.base_impl.mvvm.MVVMActivity
import databinding.DataBindingConfig
import event.EventObserver
import app.base2.BasePrivilege
import feedback.BR
import res.R
import ad.scene.ActivityContract
import feedback.submit.FeedbackDialog
import app.ui.overlay.MvvmDialogFragment

class FeedbackHelpActivity : MVVMActivity<FeedbackHelpViewModel>(), ActivityContract {

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.feedback_help_page,
            BR.vm,
        )
    }

    override fun createMainViewModel(): FeedbackHelpViewModel {
        return getActivityViewModel(FeedbackHelpViewModel::class.java)
            .apply {
                intent.getStringExtra("scene")?.let {
                    scene = it
                }
            }
    }

    override fun onPageCreate() {
        vm.navDestination.observe(this) {
            // Zero is the field's initial value and means there is no destination, so it is
            // skipped instead of being passed to navigate.
            if (it != null && it == 0) return@observe
            val host = supportFragmentManager
                .findFragmentById(R.id.navigation_navigation_host) as NavHostFragment
            try {
                host.navController.let { nav ->
                    nav.navigate(it)
                }
            } catch (e: Exception) {
                // navigation failures are ignored
            }
        }
        // Only a DefaultPrivilege payload opens the submit dialog; any other privilege kind is
        // ignored here.
        vm.events.observe(this, EventObserver<BasePrivilege> {
            if (it is BasePrivilege.DefaultPrivilege) {
                MvvmDialogFragment.showDialog(FeedbackDialog())
            }
        })
    }

}
