package free.tube.premium.cydetro.tuber.ptoapp.player.background.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.backgroundplay.search.PlaySearchConfig
import com.ixvonex.base_impl.init.BaseApp
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.config_interface.IRequestConfig
import com.ixvonex.module.play_background_interface.IBackgroundPlayInfo
import ext.orNull
import kotlinx.coroutines.Dispatchers
import lifecycle.ObservableField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.overlay.OverlayStateSource
import app.util.NetworkUtils

class BackgroundPlayDialogViewModel : PageViewModel(), OverlayStateSource {
    /**
     * This must be assigned before the simulation finishes, or runAfterDelay throws.
     */
    lateinit var function: () -> Unit

    val delayConfig = PlaySearchConfig()

    val loadingState = ObservableField(false)
    val playingState = ObservableField(false)
    val positionMs = MutableLiveData<Long>()
    val progress = MutableLiveData(0)
    val pausedState = MutableLiveData(false)
    val hostLabel = MutableLiveData<String>()
    val scrollPosition = MutableLiveData(0)
    val cardVisible = MutableLiveData(false)
    val mediaName = MutableLiveData<String>()

    override fun observeDismiss(): ObservableField<Boolean> = loadingState
    override fun observeCancel(): ObservableField<Boolean> = playingState

    override fun onFirstCreate() {
        progressSimulation()
        camouflageConfig()
    }

    internal fun refreshMediaName() {
        // Falls back to a placeholder, then keeps at most 20 characters plus the extension.
        val extractedTitle = mediaName.value ?: "unKnown"
        val maxScrollLen =
            if (extractedTitle.length <= 20) extractedTitle.length else 20
        val segmentSuffix = delayConfig.getMediaExtension(extractedTitle)
        mediaName.setValue("${extractedTitle.substring(0, maxScrollLen)}...$segmentSuffix")
        hostLabel.setValue(IBackgroundPlayInfo.getInstance().getHostByName(extractedTitle).orNull())

    }

    internal fun progressSimulation() {
        progress.setValue(0)
        viewModelScope.launch(Dispatchers.Main) {
            // Each tick is 10 ms, so a 5000 ms duration gives 500 ticks. The first 40% of ticks
            // step about 200/200 = 1.0 each, and the rest about 800/300 ≈ 2.67 each.
            val maxTicks = delayConfig.getSearchDuration() / 10
            val finishingProgressStep = (200 / (0.4 * maxTicks)).toFloat()
            val totalProgressStep = (800 / (maxTicks * 0.6)).toFloat()
            for (tick in 1..maxTicks) {
                delay(10)
                // Losing the network pauses the run and ends this coroutine; pawRestart starts
                // over from zero.
                if (!NetworkUtils.isConnected(BaseApp.app)) {
                    pausedState.setValue(true)
                    return@launch
                }
                setCurrentProgress(finishingProgressStep, totalProgressStep)
                setScrollPosition(tick)
                setInlineScrollY(tick, maxTicks)
            }
            runAfterDelay()
        }
    }

    internal fun setScrollPosition(index: Int) {
        // Acts on every 10th tick (100 ms), moving to the next host in the list.
        if (index % 10 != 0) return
        hostLabel.setValue(
            IBackgroundPlayInfo.getInstance().getHostFromList(index / 10)
                .orNull()
        )
    }

    /**
     * Sets the current progress.
     *
     * This method accepts two parameters, which represent the steps added to the progress.
     * While the current progress is below 200, [stepBefore] is added to it.
     * Otherwise, [stepAfter] is added to the current progress.
     *
     * @param stepBefore The step added while the progress is below 200.
     * @param stepAfter The step added once the progress has reached 200.
     */
    internal fun setCurrentProgress(stepBefore: Float, stepAfter: Float) {
        var value = progress.value ?: 0
        if (value < 200) {
            // Fractional steps are truncated here, so 2.67 adds 2.
            value += stepBefore.toInt()
            progress.setValue(value)
        } else {
            value += stepAfter.toInt()
            progress.setValue(value)
        }
    }

    /**
     * Sets the inline scroll position.
     *
     * This method accepts two parameters, which represent the current index and the total number of updates.
     * It only acts on every quarter of the updates; the scroll position is the index divided by
     * the number of updates per media code.
     *
     * @param index The current tick.
     * @param updateTimes The total number of ticks.
     */
    internal fun setInlineScrollY(index: Int, updateTimes: Int) {
        // updateTimes must be at least 4, otherwise this divides by zero. It acts on each quarter
        // of the ticks.
        if (index % (updateTimes / 4) != 0) return
        val currentMediaName = mediaName.value
        if (currentMediaName != null) {
            val itemlineHeight =
                updateTimes.toFloat() / delayConfig.getMediaCode(currentMediaName)
            scrollPosition.setValue((index / itemlineHeight).toInt())
        }
    }

    internal fun camouflageConfig() {
        IRequestConfig.requestConfig("camouflage")
    }

    internal suspend fun runAfterDelay() {
        refreshMediaName()
        cardVisible.setValue(true)
        delay(delayConfig.getResultsDisplayDuration().toLong())
        function.invoke()
    }

    fun pawRestart() {
        // Does nothing while offline, leaving the paused state set.
        if (!NetworkUtils.isConnected(BaseApp.app)) {
            return
        }
        pausedState.setValue(false)
        progressSimulation()
    }
}
