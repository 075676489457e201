/*
 * Keeps one boolean under key_view_security in the "me_state" store; every access goes to the
 * store, and an unset key reads false.
 */
package me

import com.ixvonex.kv_interface.IKVProvider

object ViewSecurityState {
    
    private const val KEY_VIEW_SECURITY = "key_view_security"
    
    @JvmStatic
    var isViewSecurityEnabled: Boolean
        get() = IKVProvider.getKV2("me_state")
            .getBoolean(KEY_VIEW_SECURITY, false)
        set(value) {
            IKVProvider.getKV2("me_state")
                .putBoolean(KEY_VIEW_SECURITY, value)
        }
}
