package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import event.EventWrapper
import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Ties a source to a page's monitor: the observer runs while the monitor itself is observed (the
 * page observes its view model's monitor), and removing the source from the monitor stops it.
 */
object LiveDataBinder {
    fun <T> bind(monitor: MediatorLiveData<Unit>, source: LiveData<T>, observer: Observer<T>) {
        // one observer per source: binding a source again replaces its observer (addSource alone throws)
        monitor.removeSource(source)
        monitor.addSource(source, observer)
    }

    /** Runs [single] and posts its value or its error, each once, to [target]; disposing the handle cancels it. */
    @JvmStatic
    fun <T : Any> bind(target: MutableLiveData<EventWrapper<Notification<T>>>, single: Single<T>): Disposable =
        single.subscribe(
            { target.value = EventWrapper(Notification.createOnNext(it)) },
            { target.value = EventWrapper(Notification.createOnError(it)) }
        )

    fun <T> observe(monitor: MediatorLiveData<Unit>, source: LiveData<T>, observer: Observer<T>) =
        bind(monitor, source, observer)
}
