/*
 * Starts activation through the IActivation instance both when the first activity is created and
 * when it is recreated, and registers under the callback name "activation".
 */
package activation

import android.app.Activity
import android.os.Bundle
import com.ixvonex.activation_impl.IActivation
import lifecycle.activity.FirstActivityCallback

class ActivationLifecycleCallbacks : FirstActivityCallback {

    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        IActivation.getInstance().startActivation()
    }

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
        IActivation.getInstance().startActivation()
    }

    override val callbackName: String
        get() = "activation"
}
