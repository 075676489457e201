/*
 * Fetches a device identifier entity once and publishes it on a one-slot replay flow. Each network
 * status update other than "no_net" calls tryInit. tryInit returns early if the flow already holds
 * a value, and emits the stored entity if one exists. Otherwise it reports device info and
 * launches a retried network request. A newer call cancels the previous job and passes its own
 * trigger tag. Only a response with status 1 and non-null data is stored, emitted and announced;
 * every failure branch just logs, leaving the flow empty so a later call tries again.
 */
package activation.did

import activation.ActivationEvents
import activation.DeviceInfoReporter
import analytics.activation.ActivationMonitor
import app.activation2.ActivationApi
import common.CommonParams
import com.ixvonex.activation_impl.data.ActivationDataReader
import com.ixvonex.activation_impl.entity.DidEntity
import com.ixvonex.network_interface.INetworkManager
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import com.ixvonex.network_interface.retry.IInterfaceRetry
import config.ActivationConfig
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class DidRepository(private val activationConfig: ActivationConfig) {
    private var didJob: Job? = null

    /**
     * Replay of 1 lets late collectors receive the entity, and a non-empty replay cache is what
     * marks the work as done.
     */
    val didFlow = MutableSharedFlow<DidEntity>(1)

    init {
        INetworkStatusChange
            .shareFlow
            .filter { it != "no_net" }
            .onEach {
                tryInit(it)
            }
            .flowOn(Dispatchers.IO)
            .launchIn(GlobalScope)
    }

    /**
     * The lock serializes the check, cancel and launch steps so didJob holds at most one live
     * request; the launched coroutine itself runs outside the lock.
     */
    @Synchronized
    fun tryInit(from: String) {
        Logger.tag("InterfaceProxy#did").info("tryInit,from:$from")
        if (didFlow.replayCache.isNotEmpty()) {
            return
        }
        ActivationDataReader.getInstance().getDidEntity()?.run {
            didFlow.tryEmit(this)
            return
        }
        DeviceInfoReporter.reportDeviceInfo()
        // Inside the old job this exception surfaces at its suspension points, where the outer
        // catch logs the cancel with the new caller's tag.
        didJob?.cancel(ActivationCancelException(from = from))
        didJob = GlobalScope.launch(Dispatchers.IO) {
            val monitor = ActivationMonitor("get_did")
            try {
                monitor.logStart()
                val url = activationConfig.baseUrl() + activationConfig.didPath()
                val params = CommonParams.create()
                // The lambda logs each failed attempt with its attempt number and turns it into
                // null; the pair returns the final response and the attempt count.
                val (response, tryCount) = IInterfaceRetry.retry { count: Int ->
                    try {
                        INetworkManager.getInstance().getApi(ActivationApi::class.java).getDid(url, params)
                    } catch (e: ActivationCancelException) {
                        throw e
                    } catch (e: Exception) {
                        monitor.logRequestException(e, count)
                        null
                    }
                }
                if (response == null) {
                    monitor.logModelNull(tryCount)
                    return@launch
                }
                if (response.status != 1) {
                    monitor.logModelNullStatus(tryCount, response.status)
                    return@launch
                }
                val data = response.data
                if (data == null) {
                    monitor.logDataNull(response.toString(), tryCount)
                    return@launch
                }
                // Stored before emitting, so later tryInit calls find it through getDidEntity
                // without making a request.
                ActivationDataReader.getInstance().setDidEntity(data)
                didFlow.tryEmit(data)

                ActivationEvents.notifyGotDid()
                monitor.logDone(tryCount)
            } catch (e: ActivationCancelException) {
                monitor.logCancel(from = e.from)
            } catch (e: IOException) {
                Logger.warn(e)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
