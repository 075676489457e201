package resids

import free.tube.premium.dzapk.R

/** The texts of the invite-code guide's steps. */
object StringIds {
    @JvmField val stepOneContent = R.string.fans_qa_step_one
    @JvmField val stepTwoContent = R.string.fans_qa_step_two
    @JvmField val wayOneTitle = R.string.fans_qa_way_one_title
    @JvmField val wayOneContent = R.string.fans_qa_way_one_content
}
