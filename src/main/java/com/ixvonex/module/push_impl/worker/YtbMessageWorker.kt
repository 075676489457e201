/*
 * Uses WorkManager to run a shared message producer periodically and pass its results to a
 * consumer. The companion holds one producer, one consumer and one listener for the whole process.
 * Class initialization registers the listener, so each producer run that reports completion
 * triggers a consumer pass. schedule replaces any earlier unique job, and doWork only starts the
 * producer and returns success.
 */
package com.ixvonex.module.push_impl.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvonex.module.push_impl.PushApp
import push.config.YtbMessageConfig
import listener.Consumer
import listener.ProgressListener
import yt.msg.YtbMsgConsumer
import app.message.MsgProducer
import timber.log.Timber
import java.util.concurrent.TimeUnit

class YtbMessageWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    companion object {
        private const val TAG = "YtbMessageWorker"
        private val messageManager = MsgProducer()
        private val messageRepository: Consumer = YtbMsgConsumer()
        /**
         * onComplete calls consume() without the true flag that activateRepository passes.
         */
        private val messageListener = object : ProgressListener {
            override fun onStart() {
            }

            override fun onComplete() {
                messageRepository.consume()
            }
        }

        init {
            messageManager.addListener(messageListener)
        }

        private fun startManager(): Boolean {
            messageManager.start()
            return true
        }

        /**
         * Cancels and then re-enqueues under the same unique name with REPLACE, so repeated calls
         * leave one periodic job, which runs only with a network connection.
         */
        fun schedule() {
            cancelWork()
            val pushNotificationConfig = YtbMessageConfig()
            // Converts minutes to milliseconds: a pushInterval of 30 gives 1,800,000 ms.
            // WorkManager raises periods under 15 minutes to that minimum.
            val delay =
                pushNotificationConfig.pushInterval * 60 * 1000L
            val myConstraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val data = Data
                .Builder()
                .build()
            val workRequest = PeriodicWorkRequest.Builder(
                YtbMessageWorker::class.java,
                delay,
                TimeUnit.MILLISECONDS
            )
                .setInputData(data)
                .setConstraints(myConstraints)
                .addTag("YtbMessageRequest")
                .build()
            WorkManager.getInstance().enqueueUniquePeriodicWork(
                TAG,
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
        }

        fun cancelWork() {
            // Does nothing when PushApp has no application.
            PushApp.getApp()?.let {
                WorkManager.getInstance(it).cancelUniqueWork(TAG)
            }
        }

        fun activateManager() {
            messageManager.start(true)
        }

        fun activateRepository() {
            messageRepository.consume(true)
        }
    }

    /**
     * Runs on WorkManager's background thread and reports success as soon as start() returns.
     */
    override fun doWork(): ListenableWorker.Result {
        Timber.tag(TAG).d("star work")
        startManager()
        return ListenableWorker.Result.success()
    }
}
