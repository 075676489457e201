package event

import androidx.lifecycle.Observer

/** Observes LiveData of [EventWrapper]s and runs [onEvent] once per event not yet handled. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<EventWrapper<T>> {
    override fun onChanged(value: EventWrapper<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
