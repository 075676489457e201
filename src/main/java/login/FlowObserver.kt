/*
 * Feeds each value of a Flow to a callback while a lifecycle owner is active, by turning the flow
 * into LiveData.
 */
package login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

class FlowObserver {
    companion object {
        fun <T> observe(lifecycleOwner: LifecycleOwner, flow: Flow<T>, action: (T) -> Unit) {
            flow.asLiveData().observe(lifecycleOwner, ActionObserver(action))
        }

        /**
         * Wraps the lambda as a LiveData Observer.
         */
        private class ActionObserver<T>(private val action: (T) -> Unit) : Observer<T> {
            override fun onChanged(value: T) {
                action(value)
            }
        }
    }
}
