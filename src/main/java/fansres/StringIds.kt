package fansres

import free.tube.premium.dzapk.R

/** The default texts of the invite-code guide's remote config (qa_page). */
object StringIds {
    @JvmField val fb_share_text = R.string.fans_qa_fb_share_text
    @JvmField val fb_share_text_arg1 = R.string.fans_qa_fb_share_text_arg1
    @JvmField val fb_share_text_arg2 = R.string.fans_qa_fb_share_text_arg2
    @JvmField val guide_gif = R.string.fans_qa_guide_gif
    @JvmField val messenger_me_url = R.string.fans_qa_messenger_me_url
}
