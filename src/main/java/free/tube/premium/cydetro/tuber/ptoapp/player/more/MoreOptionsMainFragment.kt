/*
 * Shows a page of options inside a more-options dialog and relays user taps to the dialog's view
 * model. It looks up MoreOptionsDialogViewModel on the grandparent fragment, subscribes to its
 * state flows to fill labels and show or hide rows, and turns row clicks into tryEmit calls on
 * that view model's event flows. Most labels are built as a prefix, " · " and a value, with only
 * the value given the theme colour from R.attr.fq. A countdown coroutine held in timerJob rewrites
 * labelShare once per second while a TimeInMinute or Custom timer is active. Text colours and
 * icons are restyled for the current orientation on creation and on every configuration change.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.more

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import databinding.DataBindingConfig
import app.ui.binding.MoreOptionsMainBaseBinding
import free.tube.premium.dzapk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.fragmentScope
import logging.Logger
import app.mvvm.page.BasePageFragment
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.playeroptions.ActionReporter
import app.playeroptions.MoreOptionsDialogFragment
import app.playeroptions.TimerType
import util.resolveColorAttrFromContext
import app.util.setImageByAttr

class MoreOptionsMainFragment : BasePageFragment<MoreOptionsMainViewModel>() {

    /**
     * Assigned only in onPageCreate; reading it earlier throws
     * UninitializedPropertyAccessException, which is why the assignment comes before
     * applyOrientationStyle.
     */
    lateinit var binding: MoreOptionsMainBaseBinding
    /**
     * Holds the single running countdown; startCountdown cancels any previous job before storing a
     * new one, so two loops never write labelShare at once.
     */
    private var timerJob: Job? = null

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_more_options_main, 108)
    }

    override fun createMainViewModel(): MoreOptionsMainViewModel {
        return getCurrentPageViewModel(MoreOptionsMainViewModel::class.java)
    }

    @SuppressLint("RestrictedApi")
    override fun onPageCreate() {
        super.onPageCreate()
        // The cast throws ClassCastException if the configured layout produces a different binding
        // class.
        binding = dataBinding as MoreOptionsMainBaseBinding
        applyOrientationStyle()
        // The dialog sits two levels up; if that fragment is not a MoreOptionsDialogFragment the
        // view model is null, and every ?. call below then skips both the flow subscriptions and
        // the click emissions.
        val parentDialog = parentFragment?.parentFragment
        val moreOptionsDialogFragmentVm: MoreOptionsDialogViewModel? =
            if (parentDialog is MoreOptionsDialogFragment) {
                parentDialog.getCurrentPageViewModel(MoreOptionsDialogViewModel::class.java)
            } else {
                null
            }
        binding.itemSettings.setOnClickListener {
            moreOptionsDialogFragmentVm?.clickEvents?.tryEmit(true)
        }
        moreOptionsDialogFragmentVm?.titleState?.onEach {
             // Worked example: with prefix "P" and it = 3, str is "P · 3", indexOf finds "3" at 4,
             // and the span covers [4, 5), so only the value is coloured.
             var str = resources.getString(R.string.a48) + " · " + it
             var value = it.toString()
             var spannableStr = SpannableStringBuilder(str)
             var index = str.indexOf(value)
             spannableStr.setSpan(
                 ForegroundColorSpan(
                     resolveColorAttrFromContext(
                         requireContext(),
                         R.attr.fq
                     )
                 ), index, index + value.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
             )
             binding.labelSubscriptions.text = spannableStr
        }?.flowOn(Dispatchers.Main)?.launchIn(fragmentScope(this))

        moreOptionsDialogFragmentVm?.loadingState?.onEach {
            // Caption row is shown only while loadingState emits true.
            binding.llCaption.visibility = if (it) View.VISIBLE else View.GONE
        }?.flowOn(Dispatchers.Main)?.launchIn(fragmentScope(this))

        moreOptionsDialogFragmentVm?.subtitleState?.onEach {
             var str = resources.getString(R.string.a3v) + " · " + it
             var value = it.toString()
             var spannableStr = SpannableStringBuilder(str)
             var index = str.indexOf(value)
             spannableStr.setSpan(
                 ForegroundColorSpan(
                     resolveColorAttrFromContext(
                         requireContext(),
                         R.attr.fq
                     )
                 ), index, index + value.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
             )
             binding.titleText.text = spannableStr
        }?.flowOn(Dispatchers.Main)?.launchIn(fragmentScope(this))

        binding.llCaption.setOnClickListener {
            navigateToCaption()
            ActionReporter.reportMore("caption")
        }

        moreOptionsDialogFragmentVm?.countState?.onEach { 
             // Exactly 1 selects a45; any other count, including 0 or negatives, selects a44.
             var value = if (it == 1) {
                resources.getString(R.string.a45)
             } else {
                resources.getString(R.string.a44)
             }

             var str = resources.getString(R.string.a47) + " · " + value
             var spannableStr = SpannableStringBuilder(str)
             var index = str.indexOf(value)
             spannableStr.setSpan(
                 ForegroundColorSpan(
                     resolveColorAttrFromContext(
                         requireContext(),
                         R.attr.fq
                     )
                 ), index, index + value.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
             )
             binding.labelRepeat.text = spannableStr
        }?.flowOn(Dispatchers.Main)?.launchIn(fragmentScope(this))

        binding.itemSubscriptions.setOnClickListener {
            moreOptionsDialogFragmentVm?.toggleEvents?.tryEmit(true)
        }
        binding.itemHelp.setOnClickListener { 
            navigateToTimer()
            ActionReporter.reportMore("timer")
        }
        // Plain prefix until navigationState emits; the countdown and the timer branches below
        // overwrite it.
        binding.labelShare.text = resources.getString(R.string.a4a).toString()

        moreOptionsDialogFragmentVm?.navigationState?.onEach {
            // StopAfterVideo stops any countdown and shows a fixed a4_ suffix instead of remaining
            // time.
            if (it?.type == TimerType.StopAfterVideo) {
                cancelCountdown()
                var value = resources.getString(R.string.a4_)
                var str = resources.getString(R.string.a4a) + " · " + value
                var spannableStr = SpannableStringBuilder(str)
                var index = str.indexOf(value)
                spannableStr.setSpan(
                    ForegroundColorSpan(
                        resolveColorAttrFromContext(
                            requireContext(),
                            R.attr.fq
                        )
                    ), index, index + value.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.labelShare.text = spannableStr
            } else if (it?.type != TimerType.TimeInMinute && it?.type != TimerType.Custom) {
                cancelCountdown()
                binding.labelShare.text = resources.getString(R.string.a4a).toString()
            } else if (moreOptionsDialogFragmentVm.durationState.value > 0) {
                startCountdown(moreOptionsDialogFragmentVm.durationState.value)
            }
        }?.flowOn(Dispatchers.Main)?.launchIn(fragmentScope(this))
        

        binding.itemShare.setOnClickListener {
            moreOptionsDialogFragmentVm?.refreshEvents?.tryEmit(true)
        }
        moreOptionsDialogFragmentVm?.refreshState?.onEach {

            // Same a45/a44 pair as the repeat label, chosen by a Boolean instead of a count.
            var value = if (it) { resources.getString(R.string.a45) } else { resources.getString(R.string.a44) }
            var str = resources.getString(R.string.a49) + " · " + value
            var spannableStr = SpannableStringBuilder(str)
            var index = str.indexOf(value)
            spannableStr.setSpan(ForegroundColorSpan(resolveColorAttrFromContext(requireContext(), R.attr.fq)), index, index + value.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.labelSettings.text = spannableStr
        }?.flowOn(Dispatchers.Main)?.launchIn(fragmentScope(this))
        
        binding.llCast.setOnClickListener { 
            moreOptionsDialogFragmentVm?.shownEvents?.tryEmit(true) 
            ActionReporter.reportMore("cast")                 
        }

        binding.playWithKodi.text = resources.getString(R.string.a3w)

        // Cast row is visible only while shownState emits true; the browser row below follows
        // dismissState the same way.
        moreOptionsDialogFragmentVm?.shownState?.onEach {
            binding.llCast.visibility = if (it) View.VISIBLE else View.GONE
        }?.flowOn(Dispatchers.Main)?.launchIn(fragmentScope(this))

        binding.llBrowser.setOnClickListener {
            moreOptionsDialogFragmentVm?.dismissEvents?.tryEmit(true)
            ActionReporter.reportMore("browser")
        }

        binding.openInBrowser.text = resources.getString(R.string.a3u)

        moreOptionsDialogFragmentVm?.dismissState?.onEach {
            binding.llBrowser.visibility = if (it) View.VISIBLE else View.GONE
        }?.flowOn(Dispatchers.Main)?.launchIn(fragmentScope(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientationStyle()
    }

    /**
     * Landscape uses fixed colour and drawable resources, portrait resolves them from theme
     * attributes. Only the base text colour changes here; the ForegroundColorSpan already set on a
     * value keeps its own colour.
     */
    private fun applyOrientationStyle() {
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            // Landscape: fixed text color and drawables
            binding.labelSubscriptions.setTextColor(resources.getColor(R.color.pv))
            binding.titleText.setTextColor(resources.getColor(R.color.pv))
            binding.labelRepeat.setTextColor(resources.getColor(R.color.pv))
            binding.labelShare.setTextColor(resources.getColor(R.color.pv))
            binding.labelSettings.setTextColor(resources.getColor(R.color.pv))
            binding.playWithKodi.setTextColor(resources.getColor(R.color.pv))
            binding.openInBrowser.setTextColor(resources.getColor(R.color.pv))

            binding.ivScreen.setImageResource(R.drawable.u7)
            binding.ivCaption.setImageResource(R.drawable.u1)
            binding.ivRepeat.setImageResource(R.drawable.u5)
            binding.ivTimer.setImageResource(R.drawable.ub)
            binding.ivSound.setImageResource(R.drawable.u_)
            binding.ivCast.setImageResource(R.drawable.u3)
            binding.ivBrowser.setImageResource(R.drawable.tz)
        } else {
            // Portrait: text color and icons resolved from theme attributes
            binding.labelSubscriptions.setTextColor(resolveColorAttrFromContext(requireContext(), R.attr.a78))
            binding.titleText.setTextColor(resolveColorAttrFromContext(requireContext(), R.attr.a78))
            binding.labelRepeat.setTextColor(resolveColorAttrFromContext(requireContext(), R.attr.a78))
            binding.labelShare.setTextColor(resolveColorAttrFromContext(requireContext(), R.attr.a78))
            binding.labelSettings.setTextColor(resolveColorAttrFromContext(requireContext(), R.attr.a78))
            binding.playWithKodi.setTextColor(resolveColorAttrFromContext(requireContext(), R.attr.a78))
            binding.openInBrowser.setTextColor(resolveColorAttrFromContext(requireContext(), R.attr.a78))

            binding.ivScreen.setImageByAttr(R.attr.zq)
            binding.ivCaption.setImageByAttr(R.attr.zn)
            binding.ivRepeat.setImageByAttr(R.attr.zp)
            binding.ivTimer.setImageByAttr(R.attr.zs)
            binding.ivSound.setImageByAttr(R.attr.zr)
            binding.ivCast.setImageByAttr(R.attr.zo)
            binding.ivBrowser.setImageByAttr(R.attr.zm)
        }
    }

    private fun navigateToCaption() {
        // Navigates only when the current destination is mainOptionsFragment, because the action
        // id is defined from that destination. Otherwise it logs every back-stack entry and
        // records an IllegalStateException without throwing, so the tap does nothing visible.
        var navController =  findNavController(this)
        val currentDestination = navController.currentDestination
        Logger.log("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")
        if (currentDestination?.id == R.id.mainOptionsFragment) {
            navController.navigate(R.id.action_mainOptionsFragment_to_captionFragment)
        } else {
            navController.currentBackStack.value.forEach {
                Logger.log("entry: ${it.destination}")
            }
            Logger.record(IllegalStateException("currentDestination error"))
        }
    }

    /**
     * Same guard as navigateToCaption, but follows the action to the timer destination.
     */
    private fun navigateToTimer() {
        var navController =  findNavController(this)
        val currentDestination = navController.currentDestination
        Logger.log("currentDestination: $currentDestination, time: ${System.currentTimeMillis()}")
        if (currentDestination?.id == R.id.mainOptionsFragment) {
            navController.navigate(R.id.action_mainOptionsFragment_to_timerFragment)
        } else {
            navController.currentBackStack.value.forEach {
                Logger.log("entry: ${it.destination}")
            }
            Logger.record(IllegalStateException("currentDestination error"))
        }
    }

    private fun setRemainingTimeText(remainingTimeMills: Long) {
        // Integer division splits the millis; for example, 3,725,000 gives hours 1 and left
        // 125,000, then minutes 2 and left 5,000, then seconds 5, shown as "01:02:05". The
        // remainder below one second is dropped.
        val hours = remainingTimeMills / (1000 * 60 * 60)
        var left = remainingTimeMills - (hours * 1000 * 60 * 60)
        val minutes = left / (1000 * 60)
        left -= (minutes * 1000 * 60)
        val seconds = left / 1000

        val remain = String.format("%02d:%02d:%02d", hours, minutes, seconds)

        // labelShare carries the prefix plus remaining time, which replaces whatever the
        // navigationState branches wrote.
        var text = resources.getString(R.string.a4a) + " · " + remain

        val start = text.indexOf(remain)
        val end = start + remain.length

        val spannableString = SpannableStringBuilder(text)
        val colorSpan = ForegroundColorSpan(resolveColorAttrFromContext(requireContext(), R.attr.fq))
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.labelShare.text = spannableString
    }

    /**
     * Cancelling first keeps a single writer on labelShare when navigationState emits again with a
     * new duration.
     */
    private fun startCountdown(durationInMillis: Long) {
        cancelCountdown()
        timerJob = fragmentScope(this).launch {
            var remain = durationInMillis
            // Each step shows the current remainder, waits one second and subtracts 1000. For 2500
            // it shows 00:00:02, 00:00:01 and 00:00:00, then remain becomes -500 and the loop
            // ends.
            while (remain > 0) {
                setRemainingTimeText(remain)
                delay(1000)
                remain -= 1000
            }
            // Reached only when the loop finishes. Cancellation stops the job at delay before this
            // line, so callers of cancelCountdown set the label themselves.
            binding.labelShare.text = resources.getString(R.string.a4a).toString()
        }
    }

    /**
     * Nulling the field makes repeated calls harmless and lets startCountdown tell that no job is
     * running.
     */
    private fun cancelCountdown() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Cancels the countdown explicitly so the loop stops writing to binding once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
    }
}
