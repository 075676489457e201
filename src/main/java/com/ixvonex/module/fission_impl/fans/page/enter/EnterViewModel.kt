/*
 * Backs the overlay where a user types an invite code. On submit it tracks the attempt, sets
 * loading and asks FansManager to fetch with the INPUT_CODE type. onCreate subscribes to
 * FansManager.updateFlow and keeps only INPUT_CODE updates. It reduces each one to its
 * InviteResponse, clears loading and shows a toast that depends on the response status. It also
 * tracks success or failure, and it posts observeDismiss for the success and already-activated
 * statuses.
 */
package com.ixvonex.module.fission_impl.fans.page.enter

import android.os.Bundle
import android.view.View
import app.analytics3.toTransmitFromBundle
import app.ui.overlay.OverlayStateSource
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import fans2.ActivationCode
import fans2.FansManager
import fans2.FansUpdateType
import strings.StringIds
import app.ellato.FansInviteCodeLanvoTix
import invite.InviteResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import lifecycle.ObservableField
import lifecycle.ViewModelScope

class EnterViewModel : PageViewModel(), OverlayStateSource {
    // Passes on only the updates caused by entering an invite code.
    private class FilteredFlow(
        private val upstream: Flow<Triple<FansUpdateType, InviteResponse?, String>>
    ) : Flow<Triple<FansUpdateType, InviteResponse?, String>> {

        override suspend fun collect(collector: FlowCollector<Triple<FansUpdateType, InviteResponse?, String>>) {
            upstream.collect(FilteredCollector(collector, this))
        }
    }

    private class FilteredCollector(
        private val collector: FlowCollector<Triple<FansUpdateType, InviteResponse?, String>>,
        private val flow: FilteredFlow,
    ) : FlowCollector<Triple<FansUpdateType, InviteResponse?, String>> {

        /**
         * Each update of any other type is dropped without reaching the downstream collector.
         */
        override suspend fun emit(value: Triple<FansUpdateType, InviteResponse?, String>) {
            when (value.first) {
                FansUpdateType.INPUT_CODE -> collector.emit(value)
                else -> {}
            }
        }
    }

    // Maps each update to its response.
    private class SecondFlow(
        private val upstream: Flow<Triple<FansUpdateType, InviteResponse?, String>>
    ) : Flow<InviteResponse?> {

        override suspend fun collect(collector: FlowCollector<InviteResponse?>) {
            upstream.collect(SecondCollector(collector, this))
        }
    }

    private class SecondCollector(
        private val collector: FlowCollector<InviteResponse?>,
        private val flow: SecondFlow,
    ) : FlowCollector<Triple<FansUpdateType, InviteResponse?, String>> {

        /**
         * The response can be null; it is passed on unchanged for onEach to handle.
         */
        override suspend fun emit(value: Triple<FansUpdateType, InviteResponse?, String>) {
            val inviteResponse = value.second
            collector.emit(inviteResponse)
        }
    }

    val observeDismiss: ObservableField<Boolean> = ObservableField()

    val observeCancel: ObservableField<Boolean> = ObservableField()

    /**
     * Both overlay getters return the same fields that the handlers below write to.
     */
    override fun observeDismiss() = observeDismiss

    override fun observeCancel() = observeCancel

    /**
     * Starts empty, so submitting before typing returns at the blank check.
     */
    val input = ObservableField<String>("")

    val loading = ObservableField(false)

    /**
     * The bundle is read on first access, which is trackShow in onCreate, not at construction. The
     * result is null if there is no bundle or the conversion yields none; otherwise its from is
     * set to "enter".
     */
    private val lanvoTixLazy = lazy {
        (bundle.value as Bundle?)
            ?.let { it.toTransmitFromBundle() }
            ?.apply {
                from = "enter"
            }
    }

    val lanvoTixTransmit: ILanvoTixTransmit? by lanvoTixLazy


    fun onCloseClick(view: View) {
        observeCancel.value = true
    }

    fun onSubmitClick(view: View) {
        // Verification is tracked before the blank check, so a blank or null input is still
        // tracked, then returns without loading or a fetch.
        FansInviteCodeLanvoTix.trackVerify(lanvoTixTransmit)
        val inviteCode = input.value?.takeIf { it.isNotBlank() } ?: return
        loading.value = true
        // The result does not come back here; it arrives on updateFlow and is handled in the chain
        // set up in onCreate.
        FansManager.fetchFans(FansUpdateType.INPUT_CODE, inviteCode)
    }

    override fun onCreate() {
        FansInviteCodeLanvoTix.trackShow(lanvoTixTransmit)
        // With replay 0, only updates emitted after onCreate reach this chain. Sharing starts
        // eagerly, so it begins collecting at once in the view-model scope.
        FansManager
            .updateFlow
            .shareIn(ViewModelScope.of(this), SharingStarted.Eagerly, 0)
            .let(::FilteredFlow)
            .let(::SecondFlow)
            .onEach {
                // Cleared for every INPUT_CODE update, including failures and null responses.
                loading.value = false
                // A null response gives a null status and matches no listed code, so it falls to
                // the else branch.
                when (it?.status) {
                    ActivationCode.SUCCESS.code,
                    ActivationCode.VIP_INPUT_CODE.code -> {
                        FansInviteCodeLanvoTix.trackSuccess(
                            lanvoTixTransmit,
                            it?.data?.getInviteCode(),
                            it?.data?.getInputCode(),
                            it?.data?.getInviteCount(),
                        )
                        toast(StringIds.inputCodeSuccess)
                        // Only success and already-activated responses post observeDismiss;
                        // the other failures keep the overlay as it is.
                        observeDismiss.postValue(true)
                    }
                    ActivationCode.CODE_NOT_EXIST.code -> {
                        FansInviteCodeLanvoTix.trackFail(it.status.toString(), lanvoTixTransmit)
                        toast(StringIds.codeNotExist)
                    }
                    ActivationCode.YOUR_OWN_CODE.code -> {
                        FansInviteCodeLanvoTix.trackFail(it.status.toString(), lanvoTixTransmit)
                        toast(StringIds.yourOwnCode)
                    }
                    ActivationCode.CODE_ALREADY_ACTIVATED.code -> {
                        FansInviteCodeLanvoTix.trackFail(it.status.toString(), lanvoTixTransmit)
                        toast(StringIds.codeAlreadyActivated)
                        observeDismiss.postValue(true)
                    }
                    else -> {
                        // For a null response, status.toString() gives "null", and the toast text
                        // falls back to the literal "null".
                        FansInviteCodeLanvoTix.trackFail(it?.status.toString(), lanvoTixTransmit)
                        toast(text = it?.msg ?: "null")
                    }
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(ViewModelScope.of(this))
    }
}
