/*
 * Loads the shorts feed in two steps: a one-time watch request supplies a sequence and a first
 * video, then list requests page through with that sequence and nextPage. Each batch is appended
 * to allShorts and also published alone on newShorts. The loading, error and loaded fields track
 * the request. sequence and nextPage persist between calls, so each loadShorts continues where the
 * previous one stopped.
 */
package free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts

import android.view.View
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsInfo
import free.tube.premium.dzapk.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import lifecycle.ViewModelScope
import logging.Logger
import page.RetryListener

class ShortVideoViewModel : PageViewModel(), RetryListener {

    var sequence: String? = null
    /**
     * A null value requests the first page of the list.
     */
    var nextPage: String? = null

    /**
     * Accumulates every short received. newShorts holds only the most recent batch.
     */
    val allShorts = MutableStateFlow<List<ShortsInfo>>(emptyList())
    val newShorts = MutableStateFlow<List<ShortsInfo>>(emptyList())
    /**
     * With no replay and a one-slot buffer that drops the oldest, emitting never suspends. A
     * collector that subscribes later does not see earlier events.
     */
    val refreshEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val resetEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val loading = ObservableField<Boolean>(false)
    val error = ObservableField<Boolean>(false)
    val emptyState = ObservableField<Boolean>(false)
    val loaded = ObservableField<Boolean>(false)
    val titleRes = ObservableField<Int>(R.string.h0)
    val messageRes = ObservableField<Int>(R.string.a8e)
    val retryRes = ObservableField<Int>(R.string.l2)

    val hasMore = ObservableField<Boolean>(false)
    val count = ObservableField<Int>(0)

    var currentIndex = 0

    override fun onRetry(view: View) {
        // Once shorts are loaded, a retry keeps the existing list and paging state and loads on.
        if (allShorts.value.isNotEmpty()) return loadShorts()
        // Clearing sequence makes loadShorts request a new watch sequence when nothing is loaded yet.
        sequence = null
        nextPage = null
        loadShorts()
    }

    fun loadShorts() {
        // Set before the coroutine starts, so the UI shows loading at once and clears any previous
        // error.
        loading.set(true)
        error.set(false)

        ViewModelScope.of(this).launch {
            // The watch sequence is only requested once; later pages reuse it
            if (sequence.isNullOrEmpty()) {
                val response = IYtbDataService.shorts.requestRealWatch()
                Logger.tag("shorts").warn("requestRealWatch: $response")
                // A null or non-200 watch response ends the whole load with an error, and the list
                // request is skipped.
                if (response == null || response.statusCode != 200) {
                    error.set(true)
                    loading.set(false)
                    return@launch
                }

                // When the response carries no sequence, it stays null and the next call requests
                // the watch again.
                sequence = response.realData?.params?.sequence
                response.realData?.firstVideo?.run {
                    allShorts.value = allShorts.value + this
                    newShorts.value = listOf(this)
                }
            }

            val response = IYtbDataService.shorts.requestShortsList(sequence, nextPage)
            Logger.tag("shorts").warn("requestShortsList: $response")
            // nextPage is only replaced when the response carries one; otherwise the previous
            // token is sent again.
            response?.realData?.params?.nextPage?.run {
                nextPage = this
            }
            response?.realData?.videoList?.run {
                // For example, a first video plus a 10-item page leaves 11 items in allShorts,
                // while newShorts ends as the 10-item page.
                allShorts.value = allShorts.value + this
                newShorts.value = this
            }
            // An error is shown only when nothing has ever loaded. A failed later page with
            // existing items sets loaded instead.
            if (allShorts.value.isEmpty()) {
                error.set(true)
            } else {
                loaded.set(true)
            }
            loading.set(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        Logger.tag("shorts").warn("ShortVideoViewModel:${this} cleared")
    }
}
