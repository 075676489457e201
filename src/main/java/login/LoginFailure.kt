/*
 * Login state for failure; LoginVerify answers it with onFail, then onFinish.
 */
package login

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo

class LoginFailure(override val cookie: String?, override val userInfo: BusinessUserInfo?) :
    LoginState()
