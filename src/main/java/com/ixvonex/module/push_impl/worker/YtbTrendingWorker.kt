/*
 * Uses WorkManager to run a trending producer periodically and feed its output to a consumer,
 * carrying a scene string from scheduling into each run. The companion owns one producer, one
 * consumer and one listener, shared across the process. Class initialization attaches the
 * listener, so the completion of a producer run triggers consume(). schedule and cancelWork both
 * use the unique work name ProducerLooperManager, which differs from the request tag.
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
import push.config.PushNotificationConfig
import listener.Consumer
import listener.ProgressListener
import app.push2.PushStatsReporter
import app.trending.TrendingConsumer
import app.producer2.MsgProducer as TrendingProducer
import timber.log.Timber
import java.util.concurrent.TimeUnit

class YtbTrendingWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    companion object {
        private const val TAG = "YtbTrendingWorker"
        private val trendingManager = TrendingProducer()
        private val trendingRepository: Consumer = TrendingConsumer()
        private val trendingListener = object : ProgressListener {
            override fun onStart() {
            }

            override fun onComplete() {
                trendingRepository.consume()
            }
        }

        init {
            trendingManager.addListener(trendingListener)
        }

        private fun startManager(): Boolean {
            trendingManager.start()
            return true
        }

        /**
         * The scene is stored in the request's input data. Because of REPLACE, a later call with a
         * different scene replaces the earlier job along with its scene.
         */
        fun schedule(scene: String) {
            cancelWork()
            val pushNotificationConfig = PushNotificationConfig()
            // Converts minutes to milliseconds: a requestInterval of 60 gives 3,600,000 ms.
            val delay = pushNotificationConfig.requestInterval * 60 * 1000L
            val myConstraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val data = Data
                .Builder()
                .putString("scene", scene)
                .build()
            val workRequest = PeriodicWorkRequest.Builder(
                YtbTrendingWorker::class.java,
                delay,
                TimeUnit.MILLISECONDS
            )
                .setInputData(data)
                .setConstraints(myConstraints)
                .addTag("NTMessageWorker")
                .build()
            WorkManager.getInstance().enqueueUniquePeriodicWork(
                "ProducerLooperManager",
                ExistingPeriodicWorkPolicy.REPLACE,
                workRequest
            )
        }

        fun cancelWork() {
            PushApp.getApp()?.let {
                // This name must match the unique name used in schedule, or the job survives
                // cancellation. The call is skipped when PushApp has no application.
                WorkManager.getInstance(it).cancelUniqueWork("ProducerLooperManager")
            }
        }

        fun activateManager() {
            trendingManager.start(true)
        }

        fun activateRepository() {
            trendingRepository.consume(true)
        }
    }

    /**
     * Runs on WorkManager's background thread, once per period while the network constraint holds.
     */
    override fun doWork(): ListenableWorker.Result {
        Timber.tag(TAG).d("star work")
        // A missing scene is tracked as an empty string before the producer starts.
        val scene = inputData.getString("scene")
        PushStatsReporter.trackPushLaunch(scene ?: "")
        return if (startManager()) {
            ListenableWorker.Result.success()
        } else {
            ListenableWorker.Result.failure()
        }
    }
}
