/*
 * Shows a sleep-timer options page as a flexbox item list. It picks the landscape or portrait item
 * layout and the title and icon styling from the current orientation. In onPageCreate it casts the
 * data binding, fills the view model's option list from OptionsFactory and looks up the view model
 * of the grandparent MoreOptionsDialogFragment. Item clicks reach the view model's selectionFlow.
 * This fragment collects that flow and either moves to the custom-timer screen or forwards the
 * choice to the dialog, asks it to dismiss and reports it. Because binding is lateinit,
 * onPageCreate must run before updateLayoutForOrientation.
 */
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
import app.viewmodel.ActivityViewModelOwner.ActivityViewModelOwnerDefaults
import com.google.android.flexbox.FlexboxLayout
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import com.ixvonex.extractor.host.host_interface.BR
import logging.Logger
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController

/**
 * Also acts as the FlexItemConfig for its child items, supplying their layout params, item layout
 * and binding variable ids.
 */
class MoreOptionsTimerFragment :
        BasePageFragment<MoreOptionsTimerViewModel>(),
        FlexItemConfig {

    private lateinit var binding: MoreOptionsTimerBaseBinding

    /**
     * The page view model comes from ActivityViewModelOwnerDefaults with this fragment as owner
     * and no extra key.
     */
    override fun createMainViewModel(): MoreOptionsTimerViewModel {
        return ActivityViewModelOwnerDefaults.getCurrentPageViewModelDefault(
                this,
                MoreOptionsTimerViewModel::class.java, null
        )
    }

    /**
     * Each read returns a new lambda that gives every child the full width and a height that wraps
     * its content.
     */
    override val childParams: ((FlexboxLayout.LayoutParams) -> Unit)? get() {
        return { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override val childParamsVariableId: Int get() {
        return BR.childParams
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return super<FlexItemConfig>.createDataBindingConfig()
    }

    override val itemVariableId: Int get() {
        return BR.vm
    }

    /**
     * The layout is chosen each time this is read, so a rotation changes which layout later reads
     * return.
     */
    override val itemLayout: Int get() {
        return if (isLandscape()) R.layout.layout_more_options_timer_item2 else R.layout.layout_more_options_timer_item
    }

    override val ownerVariableId: Int get() {
        return R.layout.fragment_more_options_timer
    }

    override val fragmentManagerVariableId: Int get() {
        return super<FlexItemConfig>.fragmentManagerVariableId
    }

    fun getItemFragmentManager(): FragmentManager? {
        return getFragmentManager()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This needs binding to be set already; a configuration change before onPageCreate would
        // throw UninitializedPropertyAccessException.
        updateLayoutForOrientation()
    }
    /**
     * This applies the same styling as onPageCreate and also rebinds the item layout, so both
     * places must change together.
     */
    private fun updateLayoutForOrientation() {
        if (isLandscape()) {
            dataBinding.setVariable(53, R.layout.layout_more_options_timer_item2)  // Landscape layout
            binding.titleView.setTextColor(resources.getColor(R.color.pv))
            binding.iconView.setImageResource(R.drawable.nn)
        } else {
            dataBinding.setVariable(53, R.layout.layout_more_options_timer_item)  // Portrait layout
            binding.titleView.setTextColor(requireContext().resolveColorAttrFromContext(R.attr.a78))
            binding.iconView.setImageByAttr(R.attr.og)
        }
    }
    private fun isLandscape(): Boolean {
        // Any orientation other than landscape, including undefined, counts as portrait here.
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
    @SuppressLint("RestrictedApi")
    override fun onPageCreate() {
        super.onPageCreate()
        // This throws ClassCastException if the page's binding is not a
        // MoreOptionsTimerBaseBinding.
        binding = dataBinding as MoreOptionsTimerBaseBinding
        if (isLandscape()) {
            binding.titleView.setTextColor(resources.getColor(R.color.pv))
            binding.iconView.setImageResource(R.drawable.nn)
        } else {
            binding.titleView.setTextColor(requireContext().resolveColorAttrFromContext(R.attr.a78))
            binding.iconView.setImageByAttr(R.attr.og)
        }
        // This is null when the grandparent is not a MoreOptionsDialogFragment; then forwarding
        // and dismiss are skipped but reporting still runs.
        val moreDialogViewModel =
                (parentFragment?.parentFragment as? MoreOptionsDialogFragment)?.let {
                    ActivityViewModelOwnerDefaults.getCurrentPageViewModelDefault(
                            it,
                            MoreOptionsDialogViewModel::class.java, null
                    )
                }

        val factory = OptionsFactory()
        // The list is set to null when the fragment has no context.
        vm.timerOptionsLiveData.setValue(context?.let { factory.createOptions(it) })
        binding.iconView.setOnClickListener {
            val navController = findNavController(this)
            val currentDestination = navController.currentDestination
            Logger.log("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")
            // The icon acts as a back button. It pops only when the current destination is the
            // timer page; otherwise it logs the back stack and an exception and does not navigate.
            if (currentDestination?.id == R.id.timerFragment) {
                navController.popBackStack()
            } else {
                for (entry in navController.currentBackStack.value) {
                    Logger.log("entry: ${entry.destination}")
                }
                Logger.logException(IllegalStateException("currentDestination error"))
            }
        }
        // Custom selections only navigate and are not reported. Every other selection, including
        // null, is forwarded to the dialog and reported. Collection is cancelled with the view
        // scope.
        vm.selectionFlow.onEach {
            if (it?.type == TimerType.Custom) {
                navigateToCustomTimer()
            } else {
                moreDialogViewModel?.navigationEvents?.tryEmit(it)
                moreDialogViewModel?.observeDismiss()?.postValue(true)
                // Examples: TimeInMinute with value 30 gives "30", with a null value it gives "",
                // and a null selection gives "".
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
                ActionReporter.reportTimer(param)
            }

        }.flowOn(
                Dispatchers.Main
        ).launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * The custom-timer action is only used from the timer destination; anywhere else it logs the
     * back stack entries and an exception instead of navigating.
     */
    private fun navigateToCustomTimer() {
        val navController = findNavController(this)
        val currentDestination = navController.currentDestination
        Logger.log("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")
        if (currentDestination?.id == R.id.timerFragment) {
            navController.navigate(R.id.action_timerFragment_to_timerCustomFragment)
        } else {
            for (entry in navController.currentBackStack.value) {
                Logger.log("entry: ${entry.destination}")
            }
            Logger.logException(IllegalStateException("currentDestination error"))
        }
    }
}
