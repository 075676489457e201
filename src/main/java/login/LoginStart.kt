/*
 * Login state under which LoginVerify logs and keeps observing, calling nothing.
 */
package login

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.account.BusinessUserInfo

class LoginStart(override val cookie: String?, override val userInfo: BusinessUserInfo?) :
    LoginState()
