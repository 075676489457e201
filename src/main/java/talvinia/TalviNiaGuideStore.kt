/*
 * Singleton that persists one long activation time in the featured_login_guide store, defaulting
 * to zero.
 */
package talvinia

import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.LongPreference

object TalviNiaGuideStore {

    private val store = IKVProvider.getKV2("featured_login_guide")

    /**
     *  激活时间
     */
    private val activateTimePref = LongPreference(store, "activate_time", 0)
    var activateTime by activateTimePref

}
