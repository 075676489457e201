/*
 * Backs the download-analysis page with simulated progress, the target url, a loading flag and a
 * start time. On first creation it starts a progress ticker and records the start time. If a url
 * is already set, it fetches video info and passes the result, which may be null, to the callback.
 */
package com.ixvonex.module.analyse_impl.analyse_download

import android.os.SystemClock
import app.analyse.download.AnalyseInfoFetcher
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessAnalyseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import lifecycle.ViewModelScope

class AnalyseDownloadViewModel : PageViewModel() {
    val analyseInfoRepo = AnalyseInfoFetcher()
    val progress = ObservableField(0)
    val url = ObservableField<String>()
    val loadingState = ObservableField(false)
    val startTime = ObservableField<Long>()
    lateinit var function: (IBusinessAnalyseInfo?) -> Unit

    override fun onFirstCreate() {
        // Simulated progress: fast up to 500, slower up to 800, then creeps towards 970
        ViewModelScope.of(this).launch(Dispatchers.Main) {
            // Ends once progress reaches 970, and the ticker never goes higher. A null value
            // counts as 0.
            while ((this@AnalyseDownloadViewModel.progress.get() ?: 0) < 970) {
                (this@AnalyseDownloadViewModel.progress.get() ?: 0).let {
                    delay(50)
                    // From 0 this takes 10 steps to reach 500, 60 to reach 800 and 170 to reach
                    // 970, about 0.5 s, 3 s and 8.5 s at 50 ms per step.
                    if (it < 500) {
                        this@AnalyseDownloadViewModel.progress.set(it + 50)
                    } else if (it < 800) {
                        this@AnalyseDownloadViewModel.progress.set(it + 5)
                    } else if (it < 970) {
                        this@AnalyseDownloadViewModel.progress.set(it + 1)
                    }
                }
            }
        }

        startTime.set(SystemClock.elapsedRealtime())

        url.get()?.let {
            ViewModelScope.of(this).launch(Dispatchers.Main) {
                // The callback must be assigned before this returns, or reading the lateinit
                // property throws.
                analyseInfoRepo.fetchVideoInfo(it).also { businessAnalyseInfo ->
                    (this@AnalyseDownloadViewModel.function(businessAnalyseInfo))
                }
            }
        }
    }
}
