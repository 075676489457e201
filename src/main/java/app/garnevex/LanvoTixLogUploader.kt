/*
 * Packs pending producer rows from LockedLanvoTixDao into one encrypted consumer record, and
 * uploads stored consumer records through LogApi, as a singleton Consumer. Each consume() launches
 * an IO coroutine that runs transferData and then, unless the network flow reads "no_net",
 * sendLogs. Each step has its own AtomicBoolean spin lock, so concurrent calls queue per step,
 * while packing in one call may overlap sending in another. The throttle, delay and fore/back
 * wrappers are built lazily around this object, and all of them end in the same consume(). Sending
 * is skipped while the activation did is null or blank.
 */
package app.garnevex

import android.database.sqlite.SQLiteBlobTooBigException
import app.activation3.ChannelCallback
import app.analytics6.LanvoTixModel
import app.analytics6.LogApi
import app.lanvotix.LockedLanvoTixDao
import app.consumer.ConsumerEntity
import app.crypto2.cryptoEncrypt
import app.ext.joinToString
import com.ixvonex.activation_interface.IActEventManager
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.network_interface.INetworkManager
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

object LanvoTixLogUploader: Consumer {

    /**
     * Set when the producer read hits an oversized-row error; it is only read afterwards, to warn
     * when that error comes back after the DAO was cleared.
     */
    @Volatile
    private var producerBlobTooBig = false
    /**
     * Same as producerBlobTooBig, for the consumer read in sendLogs; neither flag is ever reset.
     */
    @Volatile
    private var consumerBlobTooBig = false

    /**
     * Each wrapper is built on the first getter call and then reused, and each forwards to this
     * object's consume().
     */
    private val throttleConsumerLazy = lazy {
        ThrottleConsume(this)
    }

    private val delayConsumerLazy = lazy {
        DelayConsume(this)
    }

    private val foreBackConsumerLazy = lazy {
        ForeBackConsume(this)
    }

    private val database = NetworkStatusConsumer(this)

    private val sendLock = AtomicBoolean(false)
    private val transferLock = AtomicBoolean(false)

    @Volatile
    private var didMissing = false
        set(value) {
            field = value
        }

    init {
        database.collectNetworkStatus()
        // True when the activation did is null or blank; sendLogs returns at once while this
        // holds.
        didMissing = ISPActivationDataReader.getInstance().did.let {
            it == null || it.isBlank()
        }
        // A listener is added only when did is missing, and it is never removed; its onStart
        // re-reads did, so sending can resume once did is filled in.
        if (didMissing) {
            IActEventManager.service.addActEventListener(object: ChannelCallback{
                override fun onStart() {
                    didMissing = ISPActivationDataReader.getInstance().did.let { it == null || it.isBlank() }
                }

                override fun onChannelChanged(channelChanged: Boolean) {

                }

                override fun onStop() {

                }

            })
        }
    }


    override fun consume() {
        GlobalScope.launch(Dispatchers.IO) {
            transferData()
            // Packing still runs offline; only the upload is skipped on "no_net", so packed
            // records wait for a later consume().
            if (INetworkStatusChange.flow.value == "no_net") {
                Logger.debug("No network is not reported")
            } else {
                sendLogs()
            }
        }
    }

    /**
     * 组装数据
     */
    suspend fun transferData() {
        // Spin lock: polls every 50 ms until it can flip false to true, so only one transferData
        // runs at a time; the finally block releases it, including on the early return below.
        while (!transferLock.compareAndSet(false,true)){
            delay(50)
        }
        try {
            Logger.debug("start dataTransfer")
            val producers = try {
                LockedLanvoTixDao.instance.getProducers()
            } catch (e: Exception) {
                // An oversized row makes the whole producer read fail, so clear() is called on the
                // DAO and this call returns without packing; any other exception is rethrown to
                // the outer catch and logged.
                if (isBlobTooBigException(e)) {
                    if (producerBlobTooBig) {
                        Logger.warn("Receive SQLiteBlobTooBig after big producers deleted")
                    }
                    producerBlobTooBig = true
                    Logger.errorWithMessage(e, "SQLiteBlobTooBig, large then 2M? Delete big rows from buried_point_producer_table")
                    LockedLanvoTixDao.instance.clear()
                    return
                }
                throw e
            }
            if (!producers.isNullOrEmpty()) {
                val time = System.currentTimeMillis()
                // All pending producers become one consumer record: their contents joined with the
                // |#| separator, encrypted, and stored with the current time and sendCount 1.
                val joinToString = producers.map {
                    it.logContent
                }.joinToString (separator = "|#|")
                val encrypt = joinToString.cryptoEncrypt()
                val consumerId = UUID.randomUUID()?.toString() ?: encrypt.hashCode().toString()
                LockedLanvoTixDao.instance.save(
                    ConsumerEntity(
                        logId = consumerId,
                        logContent = encrypt,
                        logTime = time,
                        sendCount = 1
                    )
                )
                // Producers are marked only after save() returns; if save throws, none are marked
                // and the same producers are packed again next time.
                producers.map {
                    it.logId
                }.forEach {
                    LockedLanvoTixDao.instance.markReported(it)
                }
            }
            Logger.debug("finish dataTransfer")
        } catch (e: Exception) {
            Logger.error(e)
        } finally {
            transferLock.compareAndSet(true,false)
        }
    }

    fun getForeBackConsumer(): ForeBackConsume {
        return foreBackConsumerLazy.value
    }

    fun getDelayConsumer(): DelayConsume {
        return delayConsumerLazy.value
    }

    fun getThrottleConsumer(): ThrottleConsume {
        return throttleConsumerLazy.value
    }

    /**
     * Example: an IllegalStateException with a null message returns false, since null == true is
     * false.
     */
    fun isBlobTooBigException(e: Exception): Boolean {
        if (e is SQLiteBlobTooBigException) return true
        if (e is IllegalStateException) {
            return e.message?.contains("Make sure the Cursor is initialized correctly") == true
        }
        return false
    }

    /**
     * The threshold is 3 days, or 259,200,000 ms; a log packed 4 days ago gives a diff of
     * 345,600,000 and is expired, while one exactly 3 days old is not, since the test is strict.
     */
    fun isLogExpired(logTime: Long): Boolean {
        val now = System.currentTimeMillis()
        val diff = now - logTime
        val threshold = 3L * 24L * 60L * 60L * 1000L
        return diff > threshold
    }

    /**
     * 发送日志
     */
    suspend fun sendLogs(){
        // Checked before taking the lock, so a missing did skips sending without waiting.
        if (didMissing) return
        // Same spin lock pattern as transferData, polling every 200 ms and released in finally.
        while (!sendLock.compareAndSet(false,true)){
            delay(200)
        }
        try {
            Logger.debug("start send")
            val records = try {
                LockedLanvoTixDao.instance.getRecords()
            } catch (e: Exception) {
                // Same handling as the producer read: an oversized row triggers clearAll() and an
                // early return, and other exceptions go to the outer catch.
                if (isBlobTooBigException(e)) {
                    if (consumerBlobTooBig) {
                        Logger.warn("Receive SQLiteBlobTooBig after big consumers deleted")
                    }
                    consumerBlobTooBig = true
                    Logger.errorWithMessage(e, "SQLiteBlobTooBig, large then 2M? Delete big rows from buried_point_consumer_table")
                    LockedLanvoTixDao.instance.clearAll()
                    return
                }
                throw e
            }
            if (!records.isNullOrEmpty()) {
                records.forEach {
                    // Destructured by position from the record's component functions; log_time is
                    // the packing time set in transferData.
                    val (log_id, log_content, log_time,  send_count) = it
                    // return@forEach skips only this record, so expired records are removed
                    // without being sent.
                    if (isLogExpired(log_time)) {
                        LockedLanvoTixDao.instance.removeReported(log_id)
                        return@forEach
                    }
                    // Any exception from the upload becomes null and is handled like a failed
                    // response.
                    val lanvoTixModel: LanvoTixModel? = try {
                        INetworkManager.getInstance().getApi(LogApi::class.java).uploadLogs(
                            log_content,
                            send_count
                        )
                    } catch (e: Exception) {
                        null
                    }
                    if (lanvoTixModel != null && lanvoTixModel.isSuccess()) {
                        LockedLanvoTixDao.instance.removeReported(log_id)
                    } else {
                        Logger.tag("LanvoTixSendFail").log("log_id:$log_id,send_count:$send_count")
                        // A failed record stays stored with sendCount raised by one, e.g. 1
                        // becomes 2, and is retried on each later send until it succeeds or
                        // expires.
                        LockedLanvoTixDao.instance.update(it.copy(sendCount = send_count + 1))
                    }
                }
            }
            Logger.debug("finish send")
        } catch (e: Throwable) {
            Logger.error(e)
        } finally {
            sendLock.compareAndSet(true,false)
        }
    }

}
