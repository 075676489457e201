/*
 * Login state for cancellation; LoginVerify answers it with onCancel, then onFinish.
 */
package login

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo

class LoginCancel(override val cookie: String?, override val userInfo: BusinessUserInfo?) :
    LoginState()
