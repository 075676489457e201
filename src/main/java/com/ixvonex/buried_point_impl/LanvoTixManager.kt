/*
 * Records tracking events: log() emits each action code and its key/value pairs into a shared
 * flow, and one collector started in init does all the work on the IO dispatcher. For each event,
 * the collector waits until the application exists, then drops the event if the probability gate
 * rejects it. It then appends common parameters, serializes everything into one line, stores it in
 * the database keyed by a random log id, and triggers the uploader. A failing row is logged and
 * skipped, while an exception that escapes the pipeline restarts collection.
 */
package com.ixvonex.buried_point_impl

import appkit.PackageInfoHelper
import app.lanvotix.LockedLanvoTixDao
import app.garnevex.LanvoTixLogUploader
import app.debug2.DebugConfig
import app.debug2.debugValueOr
import app.error.AdException
import app.ext.joinPairs
import app.info.AppVersionInfo
import app.producer.ProducerEntity
import app.probability.ProbabilityGate
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.buried_point_impl.init.LanvoTixApp
import com.ixvonex.buried_point_interface.ILanvoTixManager
import com.ixvonex.network_interface.IServerTime
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import logstore.DatabaseLogStorage
import probability.ActionProbability
import logging.Logger
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

object LanvoTixManager: ILanvoTixManager {
    val paramSeparator                             = "="
    val producerSeparator                          = "`"
    val publicParamKeyIPCountry                    = "ipcou"
    private val publicParamKeyAction               = "action"
    val publicParamKeyLogTime                      = "logtime"
    private val publicParamKeyServerTime           = "server_time"
    private val publicParamKeyLogId                = "log_id"
    private val publicParamKeyNet                  = "net"
    private val publicParamKeyCht                  = "cht"

    /** 公共参数 */
    val injectOutsideParams = ConcurrentHashMap<String, String>()
    /**
     * Built on the first event, after the wait for the application, because it reads the
     * application's signature; PUBLICATION may run the initializer more than once under
     * contention, but only one result is kept.
     */
    private val publicParams by lazy(LazyThreadSafetyMode.PUBLICATION) {
        listOf(
            "pkg_sign" to PackageInfoHelper.getSignatureString(LanvoTixApp.getApplication()),
            "SPBM" to LockedLanvoTixDao.instance.getStorageInfo(),
            "ver" to AppVersionInfo.getVersionName(),
            "verc" to AppVersionInfo.getVersionCode().toString(),
            "cou" to ISPActivationDataReader.instance.country.debugValueOr(DebugConfig.textSetting)
        )
    }

    private val publicParamKeyProb = "prob"
    private val publicParamKeyProbType = "prob_t"
    private val probFilter by lazy { ProbabilityGate() }

    /**
     * With no replay, an emit made before the collector subscribes is discarded; once subscribed,
     * emit suspends only if the 100 extra slots are full.
     */
    private val flow = MutableSharedFlow<Pair<String, Array<out Pair<String, String>>>>(
        replay = 0,
        onBufferOverflow = BufferOverflow.SUSPEND,
        extraBufferCapacity = 100 // 缓冲区满时挂起emit
    )

    init {
        // The unlimited buffer keeps draining the shared flow while slow database work runs, so
        // emitters rarely hit the suspending limit.
        flow.buffer(Channel.UNLIMITED)
            .onEach { pair ->
                while (LanvoTixApp.getApplication() == null) {
                    // 等待application初始化好后再进行消费
                    delay(1000)
                }

                val actionCode = pair.first
                val params = pair.second
                // If no probability is found, or the lookup throws, the value becomes 100.
                val actionProb: Int = kotlin.runCatching {
                    ActionProbability.instance.getProbability(actionCode, *params)
                }.onFailure { e ->
                    Logger.error(e)
                }.getOrNull() ?: 100
                val isHit = probFilter.isHit(actionProb)
                if (!isHit) {
                    Logger.tag("LanvoTixIntercept")
                        .log("-|actionCode:$actionCode|-|uv prob:${probFilter.getThreshold()}|-|your prob:$actionProb")
                    return@onEach
                }

                val logTime = System.currentTimeMillis()
                val serverTime = IServerTime.getServerTimeMillis()
                // Caller pairs come first, then the public, ip-country, injected, cht, net and
                // logtime pairs, in that order.
                val list = (params.toMutableList() + publicParams).toMutableList()
                list.add(publicParamKeyIPCountry to ISPActivationDataReader.instance.ipCountryInfo.value?.country.orEmpty())
                list.addAll(injectOutsideParams.toList())
                list.add(publicParamKeyCht to IChannelTypeRegistrar.channelType)
                list.add(publicParamKeyNet to INetworkStatusChange.flow.value.orEmpty())
                list.add(publicParamKeyLogTime to logTime.toString())
                // Server time is sent only when it drifts more than 5 seconds from the local
                // clock: a log time of 10000 with a server time of 16000 (a difference of 6000)
                // adds it, but a server time of 14000 (a difference of 4000) does not.
                if (serverTime != null && abs(serverTime - logTime) > 5000) {
                    list.add(publicParamKeyServerTime to serverTime.toString())
                }
                list.add(publicParamKeyAction to actionCode)
                // The prob and prob_t pairs appear only on events that were sampled below 100.
                if (actionProb != 100) {
                    list.add(publicParamKeyProbType to "uv")
                    list.add(publicParamKeyProb to actionProb.toString())
                }

                val logId = UUID.randomUUID()?.toString() ?: list.hashCode().toString()
                // The id leads the line and is also the entity key used in the insert below.
                list.add(0, publicParamKeyLogId to logId)
                val line = list.joinPairs(paramSeparator, producerSeparator)

                // An oversized row is dropped whole, not truncated.
                if (DatabaseLogStorage.isOversized(logId, line)) {
                    Logger.info("LanvoTix.log action: %s, id(%s): %s", actionCode, logId.length, logId)
                    Logger.debug("LanvoTixTooBigRow(%s)", actionCode)
                    return@onEach
                }
                try {
                    LockedLanvoTixDao.instance.insert(ProducerEntity(logId, line))
                } catch (e: Exception) {
                    Logger.warn(e, "LanvoTix.log fail, action: %s, contentLength: %d", actionCode, line.length)
                    return@onEach
                }

                // Upload is triggered only after a successful insert.
                LanvoTixLogUploader.getThrottleConsumer().consume()
            }
            .retryWhen { cause, _ ->
                Logger.error(cause)
                // Returning true resubscribes at once, with no delay and no retry limit.
                true
            }
            .flowOn(Dispatchers.IO)
            .launchIn(GlobalScope)
    }

    override fun log(actionCode: String, vararg pairs: Pair<String, String>) {
        // Returns immediately; each emit runs in its own coroutine, so concurrent calls may reach
        // the flow in any order.
        GlobalScope.launch {
            flow.emit(actionCode to pairs)
        }
    }
}
