/*
 * Copies CommentsFragment's four @State fields to and from a Bundle under their field names, for
 * the Icepick calls in onSaveInstanceState and onCreate.
 */
package free.tube.premium.mariodev.tuber.ptoapp.comment.ui

import android.os.Bundle
import icepick.Bundler
import icepick.Injector

class `CommentsFragment$$Icepick`<T : CommentsFragment> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val H: Injector.Helper = Injector.Helper("free.tube.premium.mariodev.tuber.ptoapp.comment.ui.CommentsFragment\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // A null bundle leaves every field as it was.
        if (state == null) return
        target.url = H.getString(state, "url")
        target.commentsParams = H.getString(state, "commentsParams")
        // The boxed read and write keep a null autoShowInput as null instead of turning it into
        // false.
        target.autoShowInput = H.getBoxedBoolean(state, "autoShowInput")
        target.isShorts = H.getBoolean(state, "isShorts")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        // Parent state is saved before this class's fields and restored after them.
        super.save(target, state)
        H.putString(state, "url", target.url)
        H.putString(state, "commentsParams", target.commentsParams)
        H.putBoxedBoolean(state, "autoShowInput", target.autoShowInput)
        H.putBoolean(state, "isShorts", target.isShorts)
    }
}
