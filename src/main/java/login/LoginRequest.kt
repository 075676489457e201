/*
 * Login state whose cookie and userInfo default to null, so constructible bare.
 */
package login

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo

class LoginRequest(override val cookie: String? = null, override val userInfo: BusinessUserInfo? = null) :
    LoginState()
