package observable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Delivers every value of a flow (a StateFlow starts with its current value) on the main thread. */
class ObservableBinder<T> private constructor(private val flow: Flow<T>) {

    fun subscribe(observer: ValueObserver<T>): Job =
        scope.launch { flow.collect { observer.onValue(it) } }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        @JvmStatic
        fun <T> of(flow: Flow<T>) = ObservableBinder(flow)
    }
}
