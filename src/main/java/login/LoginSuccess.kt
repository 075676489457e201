/*
 * Login state for success; LoginVerify answers it with onResult(true), then onFinish.
 */
package login

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo

class LoginSuccess(override val cookie: String?, override val userInfo: BusinessUserInfo?) :
    LoginState()
