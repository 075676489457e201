/*
 * Sends the app's install (activation) request and retries it when connectivity comes back. Three
 * coroutines on GlobalScope feed strings into one shared flow: values from
 * INetworkStatusChange.shareFlow other than no_net, and a did_init marker six seconds after each
 * did when the constructor's installed flag is false. One collector passes these through
 * FilteredFlow, marks the install as begun and calls install. The two boolean flags are the shared
 * state that decides which later events may start another attempt.
 */
package pk

import com.ixvonex.activation_impl.data.ActivationDataReader
import com.ixvonex.network_interface.INetworkManager
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import com.ixvonex.network_interface.retry.IInterfaceRetry
import activation.ActivationEvents
import java.io.IOException
import config.ActivationConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import analytics.activation.ActivationMonitor
import activation.did.DidRepository
import app.activation2.ActivationApi
import common.CommonParams
import logging.Logger

internal class InstallProxy(
    private val activationConfig: ActivationConfig,
    getDidProxy: DidRepository,
    installed: Boolean
) {
    /**
     * replay = 1 keeps the latest event, so one emitted before the filtered collector subscribes
     * still reaches it.
     */
    val events = MutableSharedFlow<String>(replay = 1)
    private val netTypes = arrayOf("2G", "3G", "4G", "5G", "wifi", "unknown", "no_net")
    var isInstallBegan = false
    var isInstallSuccessful = false

    init {
        val scope = GlobalScope
        FilteredFlow(events, this, installed).onEach {
            // Set before the request, so later connectivity events may re-run install until
            // isInstallSuccessful becomes true.
            isInstallBegan = true
            if (install(it)) {
                isInstallSuccessful = true
            }
        }.flowOn(Dispatchers.IO).launchIn(scope)

        INetworkStatusChange.shareFlow.let { NoNetFlow(it) }.onEach {
            events.emit(it)
        }.flowOn(Dispatchers.IO).launchIn(scope)

        getDidProxy.didFlow.onEach {
            // When not yet installed, trigger the install request 6 seconds after a did arrives
            if (!installed) {
                delay(6000)
                events.emit(DID_INIT)
            }
        }.flowOn(Dispatchers.IO).launchIn(scope)
    }

    class FilteredFlow(
        private val flow: Flow<String>,
        private val installProxy: InstallProxy,
        private val installed: Boolean
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(FilteringCollector(collector, this))
        }

        class FilteringCollector(
            private val collector: FlowCollector<String>,
            private val filteredFlow: FilteredFlow
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                val filteredFlow = filteredFlow
                val installProxy = filteredFlow.installProxy
                val from = value
                // Example with installed false: wifi before any did is dropped, did_init passes, a
                // 4G event after a failed attempt passes and retries, and network events after
                // success are dropped.
                val filter = if (from == DID_INIT) {
                    true
                } else {
                    // Strings outside netTypes and not did_init pass only if installed was true at
                    // construction or an install has begun.
                    if (from in installProxy.netTypes) installProxy.isInstallBegan && !installProxy.isInstallSuccessful
                    else (filteredFlow.installed || installProxy.isInstallBegan)
                }
                Logger.tag("InterfaceProxy#install")
                    .debug("filter:$filter,from:$from,installBegan:${installProxy.isInstallBegan},installSuccessful:${installProxy.isInstallSuccessful}")
                if (!filter) return
                collector.emit(value)
            }
        }
    }

    class NoNetFlow(private val flow: Flow<String>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(NoNetCollector(collector))
        }

        class NoNetCollector(
            private val collector: FlowCollector<String>
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // Only no_net is dropped, so losing the network never starts an attempt.
                if (value == NET_NO_NET) return
                collector.emit(value)
            }
        }
    }

    suspend fun install(from: String): Boolean {
        Logger.tag("InterfaceProxy#install").debug("install,from:$from")
        val activationMonitor = ActivationMonitor("install")
        return try {
            activationMonitor.logStart()

            val url = activationConfig.baseUrl() + activationConfig.installPath()

            val channel = ActivationDataReader.getInstance().channel
            val who = ActivationDataReader.getInstance().who
            val map = CommonParams.create()
            map["cha"] = channel
            map["who"] = who.toString()
            // Each attempt catches its own exception, logs it with the attempt number and yields
            // null; pair.first is the response model and pair.second the code passed to the
            // monitor logs.
            val pair =
                IInterfaceRetry.retry { attempt: Int ->
                    try {
                        INetworkManager.getInstance().getApi(ActivationApi::class.java).install(url, map)
                    } catch (e: Exception) {
                        activationMonitor.logRequestException(e, attempt)
                        null
                    }
                }
            val code = pair.second
            val model = pair.first
            if (model == null) {
                activationMonitor.logModelNull(code)
                return false
            }
            // Only status 1 counts as success; anything else returns false and leaves the stored
            // install data untouched.
            if (model.status != 1) {
                activationMonitor.logModelNullStatus(code, model.status)
                return false
            }

            // Compared before installChannel is overwritten below; doing it after the write would
            // always give false.
            val channelChanged = channel != ActivationDataReader.getInstance().installChannel
            //激活成功
            //修改应用是否安装标志位为true
            ActivationDataReader.getInstance().installFlag = true
            ActivationDataReader.getInstance().installChannel = channel
            ActivationDataReader.getInstance().installWho = who
            ActivationEvents.notifyInstalled(channelChanged)

            activationMonitor.logDone(code)
            true
        } catch (e: IOException) {
            Logger.warn(e)
            false
        } catch (e: Exception) {
            Logger.error(e)
            false
        }
    }

    companion object {
        /**
         * Emitted after a did arrives; the filter always lets it through.
         */
        private const val DID_INIT = "did_init"
        private const val NET_NO_NET = "no_net"
    }
}
