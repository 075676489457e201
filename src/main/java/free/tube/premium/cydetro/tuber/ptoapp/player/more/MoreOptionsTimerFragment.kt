package free.tube.premium.cydetro.tuber.ptoapp.player.more

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.flexbox.FlexItemConfig
import app.mvvm.page.BasePageFragment
import app.playeroptions.ActionReporter
import app.playeroptions.MoreOptionsDialogFragment
import app.playeroptions.OptionsFactory
import app.playeroptions.TimerType
import app.ui.binding.MoreOptionsTimerBaseBinding
import app.util.resolveColorAttrFromContext
import app.util.setImageByAttr
import app.viewmodel.ActivityViewModelOwnerDefaults
import com.google.android.flexbox.FlexboxLayout
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.fragmentScope
import logging.Logger
import ui.nav.findNavController

/**
 * Flex item page for the sleep-timer options. The item layout and header styling follow the
 * current orientation.
 */
class MoreOptionsTimerFragment :
        BasePageFragment<MoreOptionsTimerViewModel>(),
        FlexItemConfig {

    private lateinit var binding: MoreOptionsTimerBaseBinding

    override fun createMainViewModel(): MoreOptionsTimerViewModel? {
        return ActivityViewModelOwnerDefaults.getCurrentPageViewModelWithDefaults(
                this,
                MoreOptionsTimerViewModel::class.java
        )
    }

    /**
     * Each option item fills the row width and wraps its content height.
     */
    override fun getChildParams(): ((FlexboxLayout.LayoutParams) -> Unit)? {
        return { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun getChildParamsVariableId(): Int {
        return super<FlexItemConfig>.getChildParamsVariableId()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return super<FlexItemConfig>.createDataBindingConfig()
    }

    override fun getItemVariableId(): Int {
        return super<FlexItemConfig>.getItemVariableId()
    }

    override fun getItemLayout(): Int {
        // Only the initial layout choice. Orientation changes are handled by
        // updateLayoutForOrientation, which must pick the same pair.
        return if (isLandscape()) R.layout.ka else R.layout.k_
    }

    override fun getLayout(): Int {
        return R.layout.eq
    }

    override fun getOwnerVariableId(): Int {
        return super<FlexItemConfig>.getOwnerVariableId()
    }

    override fun getFragmentManagerVariableId(): Int {
        return super<FlexItemConfig>.getFragmentManagerVariableId()
    }

    override fun getItemFragmentManager(): FragmentManager? {
        return super<FlexItemConfig>.getItemFragmentManager()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // isLandscape reads resources.configuration, not newConfig.
        updateLayoutForOrientation()
    }
    /**
     * Header styling here duplicates onPageCreate. Keep both branches in sync.
     */
    private fun updateLayoutForOrientation() {
        if (isLandscape()) {
            dataBinding.setVariable(53, R.layout.ka)  // Landscape layout
            binding.titleView.setTextColor(resources.getColor(R.color.pv))
            binding.iconView.setImageResource(R.drawable.nn)
        } else {
            dataBinding.setVariable(53, R.layout.k_)  // Portrait layout
            binding.titleView.setTextColor(requireContext().resolveColorAttrFromContext(R.attr.a78))
            binding.iconView.setImageByAttr(R.attr.og)
        }
    }
    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
    @SuppressLint("RestrictedApi")
    override fun onPageCreate() {
        super.onPageCreate()
        // Must be set before updateLayoutForOrientation runs, since binding is lateinit and would
        // throw if read first.
        binding = dataBinding as MoreOptionsTimerBaseBinding
        if (isLandscape()) {
            binding.titleView.setTextColor(resources.getColor(R.color.pv))
            binding.iconView.setImageResource(R.drawable.nn)
        } else {
            binding.titleView.setTextColor(requireContext().resolveColorAttrFromContext(R.attr.a78))
            binding.iconView.setImageByAttr(R.attr.og)
        }
        // Null unless this page sits two fragment levels below a MoreOptionsDialogFragment. In
        // that case, forwarding and the cover flag below are skipped.
        val moreDialogViewModel =
                (parentFragment?.parentFragment as? MoreOptionsDialogFragment)?.let {
                    ActivityViewModelOwnerDefaults.getCurrentPageViewModelWithDefaults(
                            it,
                            MoreOptionsDialogViewModel::class.java
                    )
                }

        val factory = OptionsFactory()
        // Gets null when the fragment has no context.
        vm.timerOptionsLiveData.setValue(context?.let { factory.createOptions(it) })
        binding.iconView.setOnClickListener {
            val navController = findNavController(this)
            val currentDestination = navController.g()
            Logger.log("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")
            // Acts only while timerFragment is current, so a late or repeated click after
            // navigating away does nothing. It logs the back stack and records an exception
            // instead.
            if (currentDestination?.k() == R.id.timerFragment) {
                navController.r()
            } else {
                for (entry in navController.e()) {
                    Logger.log("entry: ${entry.destination}")
                }
                Logger.logException(IllegalStateException("currentDestination error"))
            }
        }
        // Custom selections only navigate and are not reported. Every other selection, including
        // null, is forwarded to the dialog and reported. Collection is cancelled with the fragment
        // scope.
        vm.selectionFlow.onEach {
            if (it?.type == TimerType.Custom) {
                navigateToCustomTimer()
            } else {
                moreDialogViewModel?.navigationEvents?.tryEmit(it)
                moreDialogViewModel?.observeCoverEnabled()?.postValue(true)
                // Report value, for example TimeInMinute with value 15 gives "15". A null value or
                // unknown type gives "".
                val param = when {
                    it?.type == TimerType.TimeInMinute -> {
                        it?.value?.toString() ?: ""
                    }
                    it?.type == TimerType.StopAfterVideo -> {
                        "stop"
                    }
                    it?.type == TimerType.TurnOff -> {
                        "off"
                    }
                    else -> {
                        ""
                    }
                }
                ActionReporter.instance.reportTimer(param)
            }

        }.flowOn(
                Dispatchers.Main
        ).launchIn(this.fragmentScope())

    }

    private fun navigateToCustomTimer() {
        val navController = findNavController(this)
        val currentDestination = navController.g()
        Logger.log("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")
        // Same guard as the icon click: navigates only from timerFragment, otherwise logs the back
        // stack.
        if (currentDestination?.k() == R.id.timerFragment) {
            navController.l(R.id.action_timerFragment_to_timerCustomFragment)
        } else {
            for (entry in navController.e()) {
                Logger.log("entry: ${entry.destination}")
            }
            Logger.logException(IllegalStateException("currentDestination error"))
        }
    }
}
