/*
 * Shows the player's caption choices as a flexbox list whose item layout and header styling follow
 * the current orientation. In onPageCreate it reads the items from the view model of the enclosing
 * MoreOptionsDialogFragment two parent levels up. It puts an off entry in front and posts the
 * result to its own view model for display. Selections come back through that view model's
 * captionSelectionFlow and are forwarded to the dialog's messageEvents, together with a dismiss
 * request. Rotation restyles the page through applyCaptionStyle, which depends on the binding
 * assigned in onPageCreate.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.more

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.flexbox.FlexItemConfig
import app.mvvm.page.BasePageFragment
import app.playeroptions.CaptionEntity
import app.playeroptions.MoreOptionsDialogFragment
import app.ui.binding.MoreOptionsCaptionBaseBinding
import app.util.resolveColorAttrFromContext
import app.util.setImageByAttr
import com.google.android.flexbox.FlexboxLayout
import com.ixvonex.extractor.host.host_interface.BR
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class MoreOptionsCaptionFragment : BasePageFragment<MoreOptionsCaptionViewModel>(),
    FlexItemConfig {

    override fun createMainViewModel(): MoreOptionsCaptionViewModel {
        return getCurrentPageViewModel(MoreOptionsCaptionViewModel::class.java)
    }

    override val itemLayout: Int
        get() = when {
            isLandscape -> R.layout.layout_more_options_caption_item2
            else -> R.layout.layout_more_options_caption_item
        }

    /**
     * Each item spans the full row width and is only as tall as its content.
     */
    override val childParams: (FlexboxLayout.LayoutParams) -> Unit get() = FullWidthParamsSetter
    override val ownerVariableId: Int get() = R.layout.fragment_more_options_caption

    // the layout's view-model and child-params variables (FlexItemConfig's defaults name others)
    override val itemVariableId: Int get() = BR.vm
    override val childParamsVariableId: Int get() = BR.childParams

    lateinit var binding: MoreOptionsCaptionBaseBinding

    /**
     * Delegates explicitly to the FlexItemConfig implementation of this method.
     */
    override fun createDataBindingConfig(): DataBindingConfig {
        return super<FlexItemConfig>.createDataBindingConfig()
    }

    @SuppressLint("RestrictedApi")
    override fun onPageCreate() {
        super.onPageCreate()
        // Throws ClassCastException if the inflated binding is of another type; applyCaptionStyle
        // reads binding, so it must not run before this assignment.
        binding = dataBinding as MoreOptionsCaptionBaseBinding
        if (isLandscape) {
            binding.titleText.setTextColor(resources.getColor(R.color.pv))
            binding.backButton.setImageResource(R.drawable.nn)
        } else {
            binding.titleText.setTextColor(requireContext().resolveColorAttrFromContext(R.attr.a78))
            binding.backButton.setImageByAttr(R.attr.og)
        }
        // Null when the fragment is not nested exactly two levels inside
        // MoreOptionsDialogFragment; then no items are collected and selections go nowhere.
        val pageViewModel =
            (parentFragment?.parentFragment as? MoreOptionsDialogFragment)
                ?.getCurrentPageViewModel(MoreOptionsDialogViewModel::class.java)
        // onEach sits upstream of flowOn, so building the list runs on Dispatchers.Default and the
        // result is handed over with postValue; items ["English", "French"] become [off entry,
        // English, French].
        pageViewModel?.itemsState?.onEach { list ->
            val captionList = mutableListOf<CaptionEntity>()
            // The R.string.track_off entry always comes first, even when the list is null or empty. It
            // becomes an empty string if the fragment has no context.
            captionList.add(CaptionEntity(context?.getString(R.string.track_off) ?: ""))
            if (!list.isNullOrEmpty()) {
                list.forEach {
                    captionList.add(CaptionEntity(it))
                }
            }
            vm.captionList.postValue(captionList)
        }?.flowOn(Dispatchers.Default)?.launchIn(lifecycleScope)

        // Collection lives in lifecycleScope and ends with the fragment; each selected text goes
        // to messageEvents through tryEmit, which does not suspend, and a dismiss is then posted.
        vm.captionSelectionFlow.onEach {
            pageViewModel?.messageEvents?.tryEmit(it)
            pageViewModel?.observeDismiss()?.postValue(true)
        }.flowOn(Dispatchers.Main).launchIn(lifecycleScope)

        binding.backButton.setOnClickListener {
            val navController = findNavController()
            val destination = navController.currentDestination
            Logger.debug("currentDestination: $destination, time: ${System.currentTimeMillis()}")
            // Pops only while the caption page is the current destination, so a click that arrives
            // while another destination is current never pops that one.
            if (destination != null && destination.id == R.id.captionFragment) {
                navController.popBackStack()
                return@setOnClickListener
            }
            // Otherwise nothing is popped and the back stack is only logged; reading
            // currentBackStack is the restricted API use that the SuppressLint on onPageCreate
            // covers.
            navController.currentBackStack.value.forEach { entry ->
                Logger.debug("entry: ${entry.destination}")
            }
            Logger.error(IllegalStateException("currentDestination error"))
        }
    }

    /**
     * Repeats onPageCreate's orientation styling and also pushes the matching item layout into the
     * binding, so binding must already be initialised.
     */
    fun applyCaptionStyle() {
        if (isLandscape) {
            dataBinding.setVariable(53, R.layout.layout_more_options_caption_item2)
            binding.titleText.setTextColor(resources.getColor(R.color.pv))
            binding.backButton.setImageResource(R.drawable.nn)
        } else {
            dataBinding.setVariable(53, R.layout.layout_more_options_caption_item)
            binding.titleText.setTextColor(requireContext().resolveColorAttrFromContext(R.attr.a78))
            binding.backButton.setImageByAttr(R.attr.og)
        }
    }

    val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Reapplies the orientation-dependent styling when the configuration changes while this
     * fragment instance stays alive.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyCaptionStyle()
    }

    private object FullWidthParamsSetter : (FlexboxLayout.LayoutParams) -> Unit {
        override fun invoke(params: FlexboxLayout.LayoutParams) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

}
