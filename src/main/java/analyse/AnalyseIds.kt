package analyse

import com.ixvonex.extractor.host.host_interface.BR
import free.tube.premium.dzapk.R

/** The download analysis page's layout. */
object AnalyseLayoutIds {
    @JvmField val layout = R.layout.fragment_analyse_download
}

/** The download analysis page's messages. */
object AnalyseMessageIds {
    @JvmField val failMessage = R.string.analyse_download_fail
}

/** The download analysis page's binding variables. */
object AnalyseViewModelIds {
    const val viewModel = BR.viewModel
}
