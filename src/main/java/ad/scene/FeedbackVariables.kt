package ad.scene

import com.ixvonex.extractor.host.host_interface.BR

/** The binding variable ids the feedback, flexbox and avatar layouts bind (the app-wide BR ids). */
object FeedbackVariables {
    const val item = BR.item
    const val itemLayout = BR.itemLayout
    /** FlexItemConfig's default owner layout: the watch-history options panel (HistoryInsideOptionDialog keeps the default). */
    const val owner = free.tube.premium.dzapk.R.layout.fragment_history_inside_option
    const val viewModel = BR.viewModel
    const val fragmentManager = 109
    const val mainVm = 110
    const val lifecycleOwner = 111
}
