/*
 * Sealed base for login states; every subtype overrides nullable cookie and userInfo.
 */
package login

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo

sealed class LoginState {
    abstract val cookie: String?
    abstract val userInfo: BusinessUserInfo?
}
