package fans

import app.text.getFormattedStringNoContext
import app.text.getStringNoContext
import fansres.StringIds

class QaPageFunction : FansFunction("qa_page") {

    /**
     * These getters are not cached, so each call reads the config again and builds its default
     * strings first.
     */
    fun getFbShareText(): String = function.getString("fb_share_text",
        getFormattedStringNoContext(StringIds.fb_share_text, getStringNoContext(StringIds.fb_share_text_arg1), getStringNoContext(StringIds.fb_share_text_arg2)))

    fun getGuideGif(): String = function.getString("guide_gif", getStringNoContext(StringIds.guide_gif))

    fun getMessengerSendCode(): String = function.getString("messenger_send_code", "#code")

    fun getMessengerMeUrl(): String = function.getString("messenger_me_url", getStringNoContext(StringIds.messenger_me_url))

}
