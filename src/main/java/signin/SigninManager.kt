/*
 * Sends a sign-in request when a device identifier arrives or the network status changes, and
 * stops once one request succeeds. Both sources push tagged strings into one shared flow. A filter
 * lets an event reach signin only while sign-in is still needed, and lets network events through
 * only after a "did_init" event has started the first attempt. Two flags carry that state between
 * the collector that writes them and the filter that reads them. All collection runs in
 * GlobalScope on the IO dispatcher.
 */
package signin

import activation.ActivationEvents
import config.ActivationConfig
import activation.did.DidRepository
import analytics.activation.ActivationMonitor
import app.activation2.ActivationApi
import common.CommonParams
import app.location.country.IpCountryProvider
import com.ixvonex.activation_impl.entity.ResponseEntity
import com.ixvonex.activation_impl.entity.SigninEntity
import com.ixvonex.network_interface.INetworkManager
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import com.ixvonex.network_interface.retry.IInterfaceRetry
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class SigninManager(
    private val activationConfig: ActivationConfig,
    getDidProxy: DidRepository
) {
    /**
     * Set to true just before each sign-in attempt, so that network events are not dropped once
     * the first "did_init" event has been handled.
     */
    private var signinBegan = false
        /**
         * Cleared only when signin returns true. After that, the filter drops every event and no
         * further requests are made.
         */
        private var needSignin = true
    /**
     * With replay 0, an event emitted before the collector below subscribes is not replayed to it.
     */
    private val signinEvents = MutableSharedFlow<String>(0)

    init {
        val scope = GlobalScope
        // Attempts run one after another in this collector, because onEach suspends until signin
        // returns.
        signinEvents.filter()
            .onEach {
                signinBegan = true
                if (signin(it)) {
                    //only when success
                    needSignin = false
                }
            }.flowOn(Dispatchers.IO)
            .launchIn(scope)
        // Forwards network status strings, apart from "no_net", into the shared event flow.
        INetworkStatusChange.shareFlow.netFilter()
            .onEach {
                signinEvents.emit(it)
            }.flowOn(Dispatchers.IO)
            .launchIn(scope)
        // Each value from the DID flow is turned into a "did_init" event, whatever that value is.
        getDidProxy.didFlow.onEach {
            signinEvents.emit("did_init")
        }.flowOn(Dispatchers.IO)
            .launchIn(scope)
    }

    /**
     * Returns true only when a response arrives and its status is 1. A null response, any other
     * status or any exception gives false.
     */
    suspend fun signin(from: String): Boolean {
        Logger.tag(TAG).log("signin,from:$from")
        var monitor = ActivationMonitor("signin")
        try {
            monitor.logStart()
            val subFunc: String = activationConfig.signinPath()
            val url: String = activationConfig.baseUrl() + subFunc
            val querys = CommonParams.commonParams()
            querys["ip_country"] = "1"
            // An exception inside the block is passed to the monitor along with the block's
            // argument, and the block then yields null.
            val retryWrapper = IInterfaceRetry.retry {
                try {
                    return@retry INetworkManager.instance().getApi(ActivationApi::class.java).signin(url, querys)
                } catch (e: Exception) {
                    monitor.logRequestException(e, it)
                }
                return@retry null
            }
            val model: ResponseEntity<SigninEntity>? = retryWrapper.first
            Logger.tag(TAG).log("realIPCountry: ${model?.data?.realIPCountry}")
            // Runs before the null check, so a failed request refreshes the country with an empty
            // string.
            IpCountryProvider.refreshCountryInfo(model?.data?.realIPCountry ?: "")
            if (model == null) {
                monitor.logModelNull(retryWrapper.second)
                return false
            }
            if (model.status != 1) {
                monitor.logModelNullStatus(retryWrapper.second, model.status)
                return false
            }
            ActivationEvents.notifySignin()
            monitor.logDone(retryWrapper.second)
        } catch (e: IOException) {
            Logger.logIOException(e)
            return false
        } catch (e: Exception) {
            Logger.logException(e)
            return false
        }
        return true
    }

    /**
     * Wraps a source flow so that each collector receives the values through NetFilteredCollector.
     */
    inner class NetFilteredFlow(val source: Flow<String>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            return source.collect(NetFilteredCollector(collector, this))
        }
    }

    inner class NetFilteredCollector(
        val collector: FlowCollector<String>,
        val flow: NetFilteredFlow
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value != "no_net") {
                collector.emit(value)
            }
        }
    }

    fun Flow<String>.netFilter(): Flow<String> {
        return NetFilteredFlow(this)
    }

    inner class FilteredFlow(val source: Flow<String>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            return source.collect(FilteredCollector(collector, this))
        }
    }

    inner class FilteredCollector(val collector: FlowCollector<String>, val flow: FilteredFlow) :
        FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Example: "wifi" before any "did_init" has signinBegan false, so it is dropped.
            // "did_init" passes while needSignin is true. After a success, every value is dropped.
            val filter =
                (value == "did_init" || signinBegan) && needSignin
            Logger.tag(TAG).log("filter:$filter,from:$value,signinBegan:$signinBegan,needSignin:$needSignin")
            if (!filter) {
                return
            }
            collector.emit(value)
        }

    }

    /**
     * The filter reads the flags at emit time, so the result depends on how earlier attempts
     * ended.
     */
    fun Flow<String>.filter(): Flow<String> {
        return FilteredFlow(this)
    }

    companion object {
        private const val TAG = "InterfaceProxy#signin"
    }
}
