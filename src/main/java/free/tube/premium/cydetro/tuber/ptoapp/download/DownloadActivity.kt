package free.tube.premium.cydetro.tuber.ptoapp.download

import android.os.Bundle
import com.ixvonex.base_impl.mvvm.MVVMActivity
import databinding.DataBindingConfig
import download.DownloadApi
import free.tube.premium.dzapk.R

/** Hosts the downloads screen (layout activity_downloader: the screen goes into its frame). */
class DownloadActivity : MVVMActivity<DownloadViewModel>() {
    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_downloader, 108)
    }

    override fun createMainViewModel(): DownloadViewModel {
        return getCurrentPageViewModel(DownloadViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame, DownloadApi::class.java, intent.extras)
                .commit()
        }
    }
}
