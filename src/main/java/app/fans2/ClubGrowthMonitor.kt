/*
 * Watches activity creation and, only for ClubActivity, runs two collectors on
 * FansManager.updateFlow in the activity's scope, both limited to sign-in, YouTube login and
 * code-input update types. One collector shows a congratulation dialog when
 * IFansComponents.isClose holds and the update carries a positive growth duration. The other
 * reports each such update's outcome through ClubLanvoTix.trackResult. showGrowthDialog turns the
 * duration into whole days and hands the fragment to dispatchShow.
 */
package app.fans2

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.fission_interface.adblock.IFansComponents
import congratulation.CongratulationFragment
import app.ellato.ClubLanvoTix
import fans2.ActivationCode
import fans2.FansManager
import fans2.FansUpdateType
import com.ixvonex.module.fission_impl.club.ClubActivity
import lifecycle.activity.ActivityLifecycleListener
import lifecycle.activityScope
import ui.dialog.DialogMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

object ClubGrowthMonitor : ActivityLifecycleListener {

    override val tag: String get() {
        return "club"
    }

    override val callbackName: String get() {
        return "club_monitor"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // Any other activity returns right after the super call, so no collectors are started for
        // it.
        if (activity !is ClubActivity) return
        (activity as? AppCompatActivity)?.apply {
            // With SharingStarted.Eagerly, shareIn subscribes to the upstream flow at once, so
            // each of the two pipelines holds its own subscription.
            val activativeData = FansManager.updateFlow.shareIn(activityScope(), SharingStarted.Eagerly)
            activativeData
                // 仅在 IFansComponents 未开启时按类型显示
                .filter { value ->
                    IFansComponents.isClose && when (value.first) {
                        FansUpdateType.SIGN_IN -> true
                        FansUpdateType.YTB_LOGIN -> true
                        FansUpdateType.INPUT_CODE -> true
                        FansUpdateType.CLUB_INPUT_CODE -> true
                        else -> false
                    }
                }
                // 增长天数大于 0 时才显示对话框
                .filter { value -> (value.second?.data?.getGrowthDuration() ?: 0L) > 0L }
                .onEach { activative ->
                    showGrowthDialog(supportFragmentManager, activative.second?.data?.getGrowthDuration()!!, activative.first)
                }
                .flowOn(Dispatchers.Main)
                .launchIn(activityScope())

            val activationResultData = FansManager.updateFlow.shareIn(activityScope(), SharingStarted.Eagerly)
            activationResultData
                // 根据是否属于建立（注册、绑定、邀请、免流）类型来显示
                .filter { value ->
                    when (value.first) {
                        FansUpdateType.SIGN_IN -> true
                        FansUpdateType.YTB_LOGIN -> true
                        FansUpdateType.INPUT_CODE -> true
                        FansUpdateType.CLUB_INPUT_CODE -> true
                        else -> false
                    }
                }
                .onEach { result ->
                    ClubLanvoTix.trackResult(
                        when (result.second?.status) {
                            // Both SUCCESS and VIP_INPUT_CODE report "succ"; any other status,
                            // including a null result, reports "fail".
                            ActivationCode.SUCCESS.code -> "succ"
                            ActivationCode.VIP_INPUT_CODE.code -> "succ"
                            else -> "fail"
                        },
                        result.first.type,
                        result.third,
                        result.second?.data?.getGrowthDuration().toString())
                }
                .flowOn(Dispatchers.Main)
                .launchIn(activityScope())
        }
    }

    fun showGrowthDialog(fm: FragmentManager, growthDuration: Long, from: FansUpdateType) {
        // Once the manager's state is saved, the dialog is dropped instead of being shown.
        if (fm.isStateSaved) return

        CongratulationFragment().apply {
            arguments = ILanvoTixTransmitManager.createBundle(from.type).apply {
                // The duration is divided by 86400, treating it as seconds and truncating to whole
                // days: 172800 gives 2, and 86399 gives 0.
                putInt("days_key", (growthDuration / (24 * 60 * 60.toLong())).toInt())
            }
        }.dispatchShow(listOf(DialogMode.Cover, DialogMode.Append), fm)
    }
}
