/*
 * Login state that LoginVerify has no branch for: only onFinish runs.
 */
package login

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo

class LoginReset(override val cookie: String?, override val userInfo: BusinessUserInfo?) :
    LoginState()
