/*
 * Saves and restores starCheckPermission of PopupPermissionDialog in a Bundle.
 * Icepick.saveInstanceState and restoreInstanceState find this class by name. The key is stored
 * under the prefix given to Injector.Helper.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.popup

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

/**
 * Icepick 按类名查找的状态保存类
 */
class `PopupPermissionDialog$$Icepick`<T : PopupPermissionDialog?> : Injector.Object<T?>() {
    override fun restore(target: T?, state: Bundle?) {
        // A null bundle means nothing was saved, so the field keeps its default of false.
        if (state == null) {
            return
        }
        target!!.starCheckPermission = H.getBoolean(state, "starCheckPermission")
        super.restore(target, state)
    }

    override fun save(target: T?, state: Bundle) {
        super.save(target, state)
        H.putBoolean(state, "starCheckPermission", target!!.starCheckPermission)
    }

    companion object {
        private val BUNDLERS: MutableMap<String?, Bundler<*>?> = HashMap<String?, Bundler<*>?>()
        private val H = Injector.Helper(
            "free.tube.premium.cydetro.tuber.ptoapp.player.popup.PopupPermissionDialog\$\$Icepick.",
            BUNDLERS
        )
    }
}
