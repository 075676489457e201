/*
 * Exposes qa_page strings; unlike the sibling sections, these getters query the config on every
 * access, with defaults taken from string resources.
 */
package fans

import app.text.getFormattedStringNoContext
import app.text.getStringOrDefault
import fansres.StringIds

class QaPageFunction : FansFunction("qa_page") {

    /**
     * The default share text is formatted from a template resource with two argument resources.
     */
    val fbShareText: String get() = function.getString("fb_share_text",
        getFormattedStringNoContext(StringIds.fb_share_text, getStringOrDefault(StringIds.fb_share_text_arg1), getStringOrDefault(StringIds.fb_share_text_arg2)))

    val guideGif: String get() = function.getString("guide_gif", getStringOrDefault(StringIds.guide_gif))

    val messengerSendCode: String get() = function.getString("messenger_send_code", "#code")

    val messengerMeUrl: String get() = function.getString("messenger_me_url", getStringOrDefault(StringIds.messenger_me_url))

}
