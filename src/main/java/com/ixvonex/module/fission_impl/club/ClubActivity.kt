/*
 * Hosts the club page as an MVVM activity. start builds the launch intent, carrying tracking
 * extras made from the refer string. The view model is taken from the activity scope. The data
 * binding config binds the club layout to that view model and also passes the support fragment
 * manager as a binding parameter.
 */
package com.ixvonex.module.fission_impl.club

import ad.scene.ActivityContract
import android.content.Context
import android.content.Intent
import app.ext.getActivity
import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import databinding.DataBindingConfig
import fission.BindingVariables
import fission.LayoutIds
import host.ActivityHost

class ClubActivity :
    MVVMActivity<ClubActivityViewModel>(),
    ActivityContract, ActivityHost {

    companion object Launcher {

        fun start(context: Context, refer: String) {
            Intent(context, ClubActivity::class.java).apply {
                putExtras(ILanvoTixTransmitManager.createBundle(refer))
                // A context that yields no activity has no task to join, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                if (context.getActivity() == null) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(this)
            }
        }

    }

    override fun createMainViewModel(): ClubActivityViewModel {
        return getActivityViewModel(ClubActivityViewModel::class.java)
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(LayoutIds.clubActivity, BindingVariables.viewModel).apply {
            addBindingParam(BindingVariables.fragmentManager, supportFragmentManager)
        }
    }

}
