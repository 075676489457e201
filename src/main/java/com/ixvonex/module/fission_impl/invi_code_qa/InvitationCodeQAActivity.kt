/*
 * Hosts the invite-code help page as an MVVM activity: the base class builds the layout from the
 * data binding config and binds the activity-scoped model to its viewModel variable.
 */
package com.ixvonex.module.fission_impl.invi_code_qa

import android.os.Bundle
import android.view.WindowManager
import com.ixvonex.base_impl.mvvm.MVVMActivity
import ad.scene.ActivityContract
import databinding.DataBindingConfig
import fission.BindingVariables
import resources.LayoutIds

class InvitationCodeQAActivity : MVVMActivity<InvitationCodeQAActivityModel>(),
    ActivityContract {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops the soft keyboard from opening when the page is entered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.activityInvitationCodeQa, BindingVariables.viewModel)
    }

    override fun createMainViewModel(): InvitationCodeQAActivityModel {
        return getActivityViewModel(InvitationCodeQAActivityModel::class.java)
    }
}
