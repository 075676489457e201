package resids

import free.tube.premium.dzapk.R

/** The text sizes of the invite-code guide's styled texts. */
object Group {
    @JvmField val titleSize = R.dimen.fans_qa_title_size
    @JvmField val numberSize = R.dimen.fans_qa_number_size
    @JvmField val stepTitleSize = R.dimen.fans_qa_step_title_size
    @JvmField val stepContentSize = R.dimen.fans_qa_step_content_size
}
