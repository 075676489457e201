/*
 * Copies NotificationCommentsFragment's three @State strings into and out of a Bundle, through a
 * helper that gives each key a class-name prefix. restore fills url, videoId and commentParams
 * before the superclass restore runs, while save calls the superclass first and then writes the
 * three fields.
 */
package free.tube.premium.mariodev.tuber.ptoapp.comment.notification

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

// Saves and restores the @State fields of NotificationCommentsFragment.
class `NotificationCommentsFragment$$Icepick`<T : NotificationCommentsFragment> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("free.tube.premium.mariodev.tuber.ptoapp.comment.notification.NotificationCommentsFragment\$\$Icepick.", BUNDLERS)
    }
    override fun restore(target: T, state: Bundle?) {
        // With no saved state, the fields keep the values already set on the fragment.
        if (state == null) {
            return
        }
        target.url = H.getString(state, "url")
        target.videoId = H.getString(state, "videoId")
        target.commentParams = H.getString(state, "commentParams")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putString(state, "url", target.url)
        H.putString(state, "videoId", target.videoId)
        H.putString(state, "commentParams", target.commentParams)
    }
}
