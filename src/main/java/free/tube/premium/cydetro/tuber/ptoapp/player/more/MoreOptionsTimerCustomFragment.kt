/*
 * Lets the user pick a custom timer from two cyclic wheels, hours 0–6 and minutes 0–59, converts
 * the pick to a total number of minutes, and passes it to the enclosing options dialog's view
 * model. onPageCreate sets binding, fills the wheels, applies the orientation layout and wires the
 * back and confirm buttons. onConfigurationChanged reapplies that layout. confirmSelection emits
 * the timer entity, asks the dialog to dismiss and reports the choice. binding must be assigned
 * before updateLayoutForOrientation or any click handler runs, because both read it.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.more

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvvm.page.BasePageFragment
import app.playeroptions.ActionReporter
import app.playeroptions.MoreOptionsDialogFragment
import app.playeroptions.OptionsTimerEntity
import app.playeroptions.TimerType
import app.text.intDpToPx
import app.ui.binding.FragmentMoreOptionsTimerCustomBinding
import app.util.getDrawableByAttr
import app.util.resolveColorAttrFromContext
import app.util.setImageByAttr
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import logging.Logger

class MoreOptionsTimerCustomFragment :
    BasePageFragment<MoreOptionsTimerCustomViewModel>() {
    lateinit var binding: FragmentMoreOptionsTimerCustomBinding
    /**
     * The lists are filled in order from 0, so an item's index equals the number it shows.
     */
    private var hours = ArrayList<String>()
    private var minutes = ArrayList<String>()

    override fun createMainViewModel(): MoreOptionsTimerCustomViewModel =
        getCurrentPageViewModel(MoreOptionsTimerCustomViewModel::class.java)

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_more_options_timer_custom, 108)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    @SuppressLint("RestrictedApi")
    override fun onPageCreate() {
        super.onPageCreate()

        // 初始化视图
        binding = dataBinding as FragmentMoreOptionsTimerCustomBinding


        // Hours stop at 6, so the longest custom timer is 6 h 59 min, or 419 minutes.
        for (i in 0..6) {
            // "%02d" pads to two digits, so 5 is shown as "05".
            hours.add(String.format("%02d", i))
        }
        for (i in 0..59) {
            minutes.add(String.format("%02d", i))
        }
        binding.wvHour.setData(hours)
        binding.wvHour.setCyclic(true)
        binding.wvMin.setData(minutes)
        binding.wvMin.setCyclic(true)

        // 初始化横竖屏状态
        updateLayoutForOrientation()


        // Pops back only when this page is the current destination. Otherwise it logs every back
        // stack entry and an error and stays put.
        binding.ivBack.setOnClickListener {
            val navController = findNavController(this)
            val currentDestination = navController.currentDestination

            Logger.log("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")

            if (currentDestination?.id == R.id.timerCustomFragment) {
                navController.popBackStack()
            } else {
                navController.currentBackStack.value.forEach {
                    Logger.log("entry: ${it.destination}")
                }
                Logger.logError(IllegalStateException("currentDestination error"))
            }
        }
        binding.tvConfirmTop.setOnClickListener { confirmSelection() }
        binding.tvConfirmBottom.setOnClickListener { confirmSelection() }
    }


    /**
     * Reapplies the orientation layout when the configuration changes while the view is still
     * alive.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateLayoutForOrientation()
    }

    /**
     * Landscape shows the bottom confirm button, sets the decor and wheel width to 217 dp and the
     * minute label margin to 24 dp, and uses fixed colours. Portrait shows the top button, uses
     * 308 dp and 46 dp, and resolves colours from theme attributes. Both branches set the same
     * properties, so each fully replaces what the other set.
     */
    private fun updateLayoutForOrientation() {
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isLandscape) {
            binding.tvConfirmTop.visibility = View.GONE
            binding.tvConfirmBottom.visibility = View.VISIBLE

            val decorWidth = 217.intDpToPx()
            binding.vSelectDecor.layoutParams.apply {
                width = decorWidth
            }
            // The cast assumes tvMin's parent is a LinearLayout; any other parent throws
            // ClassCastException. Assigning the params back makes the view apply the new margin.
            val tvMinParams = binding.tvMin.layoutParams.apply {
                (this as LinearLayout.LayoutParams).marginEnd = 24.intDpToPx()
            }
            binding.tvMin.layoutParams = tvMinParams
            // The cast likewise assumes wheelLayout sits in a ConstraintLayout.
            val wheelLayout = binding.wheelLayout.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).width = decorWidth
            }
            binding.wheelLayout.layoutParams = wheelLayout

            binding.tvTitle.setTextColor(resources.getColor(R.color.pv))
            binding.ivBack.setImageResource(R.drawable.nn)
            binding.tvHour.setTextColor(resources.getColor(R.color.pv))
            binding.tvMin.setTextColor(resources.getColor(R.color.pv))
            binding.tvConfirmBottom.setTextColor(resources.getColor(R.color.pv))
            binding.wvHour.setSecondTextColor(resources.getColor(R.color.pv))
            binding.wvHour.setNormalColor(resources.getColor(R.color.dz))
            binding.wvMin.setSecondTextColor(resources.getColor(R.color.pv))
            binding.wvMin.setNormalColor(resources.getColor(R.color.dz))
            binding.vSelectDecor.setBackgroundResource(R.drawable.fw)
            binding.tvConfirmBottom.setBackgroundResource(R.drawable.fy)


        } else {
            binding.tvConfirmTop.visibility = View.VISIBLE
            binding.tvConfirmBottom.visibility = View.GONE
            binding.vSelectDecor.layoutParams.apply {
                width = 308.intDpToPx()
            }
            val tvMinParams = binding.tvMin.layoutParams.apply {
                (this as LinearLayout.LayoutParams).marginEnd = 46.intDpToPx()
            }
            binding.tvMin.layoutParams = tvMinParams
            val wheelLayout = binding.wheelLayout.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).width = 308.intDpToPx()
            }
            binding.wheelLayout.layoutParams = wheelLayout

            binding.tvTitle.setTextColor(requireContext().resolveColorAttrFromContext(R.attr.a78))
            binding.ivBack.setImageByAttr(R.attr.og)
            binding.tvHour.setTextColor(requireContext().resolveColorAttrFromContext(R.attr.a78))
            binding.tvMin.setTextColor(requireContext().resolveColorAttrFromContext(R.attr.a78))
            binding.tvConfirmBottom.setTextColor(
                requireContext().resolveColorAttrFromContext(R.attr.a78)
            )
            binding.wvHour.setSecondTextColor(
                requireContext().resolveColorAttrFromContext(R.attr.a78)
            )
            binding.wvHour.setNormalColor(
                requireContext().resolveColorAttrFromContext(R.attr.a79)
            )
            binding.wvMin.setSecondTextColor(
                requireContext().resolveColorAttrFromContext(R.attr.a78)
            )
            binding.wvMin.setNormalColor(
                requireContext().resolveColorAttrFromContext(R.attr.a79)
            )

            binding.vSelectDecor.background =
                binding.vSelectDecor.getDrawableByAttr(R.attr.c9)
            binding.tvConfirmBottom.background =
                binding.tvConfirmBottom.getDrawableByAttr(R.attr.c_)
        }
    }

    fun confirmSelection() {

        // A value of -1 on either wheel means nothing is selected, so nothing is emitted,
        // dismissed or reported.
        if (binding.wvHour.selected == -1 || binding.wvMin.selected == -1) {

            return
        }

        val selectedHours = binding.wvHour.selected
        val selectedMins = binding.wvMin.selected


        // Uses each wheel's selection directly as its value, which works because index equals
        // value. For example, hour 2 and minute 30 give 2 * 60 + 30 = 150.
        val totalMinutes = selectedHours * 60 + selectedMins

        //回调
        val model = (parentFragment?.parentFragment as? MoreOptionsDialogFragment)
            ?.getCurrentPageViewModel(MoreOptionsDialogViewModel::class.java)

        model?.navigationEvents?.tryEmit(
            OptionsTimerEntity(
                text = "",
                type = TimerType.Custom,
                value = totalMinutes
            )
        )

        // Dismissal is requested only after the timer entity has been emitted.
        model?.observeDismiss()?.set(true)

        //上报
        ActionReporter.reportTimer(
            type = "custom",
            info = "",
            key = "${selectedHours}Hour ${selectedMins}min"
        )
    }

}
