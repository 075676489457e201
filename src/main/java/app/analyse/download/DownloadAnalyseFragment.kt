/*
 * Runs a page that analyses the video URL from its arguments, logs begin, success, fail and cancel
 * events, and on success opens the download dialog. The view model gets the URL and this page's
 * result method as its function. result parks its input while the state is saved, and onStart
 * replays it. After handling a result, it sets loadingState to true and pops the page. onDestroy
 * reads that flag to tell a finished analysis from a cancelled one.
 */
package app.analyse.download

import analyse.AnalyseLayoutIds
import analyse.AnalyseMessageIds
import analyse.AnalyseViewModelIds
import android.os.Bundle
import android.os.SystemClock
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo
import com.ixvonex.module.analyse_impl.analyse_download.AnalyseDownloadViewModel
import com.ixvonex.module.analyse_interface.IAnalyseLanvoTix
import com.ixvonex.module.app_interface.IDownloadDialogEntrance
import databinding.DataBindingConfig
import app.ext.getAppCompatActivity
import app.ext.toast
import app.mvvm.page.BasePageFragment

class DownloadAnalyseFragment : BasePageFragment<AnalyseDownloadViewModel>() {

    /**
     * Read on first access, so it yields null when no url argument exists.
     */
    private val sourceLazy = lazy {
        arguments?.getString("url")
    }
    private val transmitLazy = lazy {
        // The data_buried_point_params argument must hold this type, because the cast runs on
        // first read in onCreate and fails otherwise.
        arguments?.getSerializable("data_buried_point_params") as ILanvoTixTransmit
    }

    val source by sourceLazy
    val lanvoTixParams by transmitLazy

    // Result that arrived after the state was saved; delivered again in onStart.
    private var pendingResult: PendingResult? = null

    /**
     * Wrapping the nullable info lets a parked failure (null info) differ from having nothing
     * parked.
     */
    class PendingResult(val info: IBusinessAnalyseInfo?)

    override fun createMainViewModel() =
        getCurrentPageViewModel(
            AnalyseDownloadViewModel::class.java
        ).apply {
            url.setValue(source)
            /**
             * Registers this page's result as the view model's callback.
             */
            function = this@DownloadAnalyseFragment::result
        }

    fun result(videoInfo: IBusinessAnalyseInfo?) {
        // Fragment transactions such as popBackStack are rejected once state is saved, so the
        // result is parked for onStart instead.
        if (isStateSaved) {
            pendingResult = PendingResult(videoInfo)
            return
        }

        if (videoInfo != null) {
            val point = IAnalyseLanvoTix.service
            point.downloadLog(
                source,
                point.getType("succ"),
                point.getTime(
                    (SystemClock.elapsedRealtime() - (vm.startTime.value ?: 0L))
                ), *lanvoTixParams.toPairArray()
            )
            // The dialog opens only when an activity is obtained; the success log is written
            // either way.
            context?.getAppCompatActivity()?.let {
                IDownloadDialogEntrance.open2(
                    it,
                    source ?: "",
                    arguments?.getString("title") ?: "",
                    videoInfo,
                    lanvoTixParams.cloneAll()
                )
            }
        } else {
            val point = IAnalyseLanvoTix.service
            point.downloadLog(
                source,
                point.getType("fail"),
                point.getTime((SystemClock.elapsedRealtime() - (vm.startTime.value ?: 0L))),
                *lanvoTixParams.toPairArray()
            )
            toast(AnalyseMessageIds.failMessage)
        }

        // Set for both outcomes, so onDestroy skips the cancel log.
        vm.loadingState.setValue(true)
        parentFragmentManager.popBackStack()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            AnalyseLayoutIds.layout,
            AnalyseViewModelIds.viewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged once per creation, with no duration because timing has not started here.
        val point = IAnalyseLanvoTix.service
        point.downloadLog(
            source, point.getType("begin"),
            *lanvoTixParams.toPairArray()
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // No result was delivered, so the analysis counts as cancelled.
        if (vm.loadingState.value != true) {
            val point = IAnalyseLanvoTix.service
            point.downloadLog(
                source, point.getType("cancel"),
                point
                    .getTime((SystemClock.elapsedRealtime() - (vm.startTime.value ?: 0L))),
                *lanvoTixParams.toPairArray()
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // The field is cleared before replaying so each parked result is delivered once; a parked
        // null info still reaches result as a failure.
        pendingResult.let {
            pendingResult = null

            if (it != null) {
                result(it.info)
            }
        }
    }
}
