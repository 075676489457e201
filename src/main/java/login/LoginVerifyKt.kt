/*
 * Entry points that build or reuse a LoginVerify and start a check, the view-model form supplying
 * its own monitor and scope.
 */
package login

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.ixvonex.base_impl.mvvm.PageViewModel
import kotlinx.coroutines.CoroutineScope

fun verify(context: Context?, owner: LifecycleOwner, loginVerify: LoginVerify) {
    loginVerify.verify(context, owner)
}

fun verifyLogin(context: Context?, monitor: MediatorLiveData<Unit>, viewModelScope: CoroutineScope, loginVerify: LoginVerify.() -> Unit) {
    // Configures callbacks on a fresh instance before the check starts.
    LoginVerify().also(loginVerify).verifyWithMonitor(context, monitor, viewModelScope)
}

fun PageViewModel.verifyLoginFromViewModel(context: Context?, loginVerify: LoginVerify.() -> Unit) {
    verifyLogin(context, monitor, viewModelScope, loginVerify)
}
