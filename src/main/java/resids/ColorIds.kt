package resids

import free.tube.premium.dzapk.R

/** The colours of the invite-code guide's styled texts. */
object ColorIds {
    @JvmField val titleColor = R.color.fans_qa_title
    @JvmField val numberColor = R.color.fans_qa_number
    @JvmField val stepColor = R.color.fans_qa_step
}
