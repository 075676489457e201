/*
 * Keeps configuration fresh with one background loop that fetches config, reports each outcome to
 * a ConfigMonitor, then waits pollInterval before fetching again. Any network-status value other
 * than "no_net" restarts the loop, cancelling the previous job first. On success the fetched data
 * and the signatures sent with it are emitted on ConfigRepository.updateFlow.
 */
package app.buried

import app.config.ConfigApi
import app.config3.ConfigMonitor
import app.config3.ConfigRepository
import com.ixvonex.network_interface.INetworkManager
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import com.ixvonex.network_interface.retry.IInterfaceRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object ConfigSyncManager {

    /**
     * Runs on first access to the object, so the network listener exists only once something
     * touches ConfigSyncManager.
     */
    init {
        // Restart the sync loop whenever the network comes back
        INetworkStatusChange.shareFlow
            .filter { it != "no_net" }
            .onEach { type ->
                restartSync(from = type.orEmpty())
            }
            .flowOn(Dispatchers.Main)
            .launchIn(GlobalScope)
    }

    private val defaultTimeout: Long by lazy {
        60000L
    }

    /**
     * delay reads this as milliseconds, so 2700000 gives 45 minutes between fetches.
     */
    val pollInterval: Long by lazy {
        2700000L
    }

    private var syncJob: Job? = null

    /**
     * The old job is cancelled, carrying the caller's label, before the new one replaces it.
     */
    fun restartSync(from: String) {
        syncJob?.cancel(ConfigCancellationException(from))
        syncJob = GlobalScope.launch(Dispatchers.Default) {
            while (isActive) {
                val configLanvoTix = ConfigMonitor().apply { reportStart() }
                try {
                    fetchConfig(configLanvoTix)
                } catch (e: ConfigCancellationException) {
                    configLanvoTix.reportCancel(e.from)
                    // A cancelled job has isActive false, so continue ends the loop instead of
                    // fetching again.
                    continue
                }
                try {
                    delay(currentPollInterval)
                } catch (e: ConfigCancellationException) {
                    configLanvoTix.reportLoopCancel(e.from)
                }
            }
        }
    }

    val currentPollInterval: Long
        get() = pollInterval

    suspend fun fetchConfig(configLanvoTix: ConfigMonitor) {
        // Only the first element goes into the query, but the whole pair is emitted with the data.
        val signatures = ConfigRepository.buildSignatures()
        // <Result,RetryTimes>
        val result = IInterfaceRetry.retry {
            try {
                val configService = INetworkManager.a().getApi(ConfigApi::class.java)
                val queries = mapOf(
                    Pair("anm", "ixvonex"),
                    Pair("section_utimes", signatures.first)
                )
                configService.fetchConfig(queries)
            } catch (e: ConfigCancellationException) {
                // Rethrown so a cancellation is not reported as a request failure and reaches
                // restartSync's handler.
                throw e
            } catch (e: Exception) {
                configLanvoTix.reportRequestException(e, it)
                null
            }
        }
        val configResult = result.first
        val retryTimes = result.second
        // A null result and a null data field are reported separately, each with the retry count.
        if (configResult == null) {
            configLanvoTix.reportModelNull(retryTimes)
            return
        }
        val configData = configResult.data
        if (configData == null) {
            configLanvoTix.reportDataNull(configResult.toString(), retryTimes)
            return
        }
        configLanvoTix.reportDone(retryTimes)
        val configFlow = ConfigRepository.updateFlow
        configFlow.emit(configData to signatures)
    }

}
