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
        monitor.addSource(source, observer)
    }

    fun <T> observe(monitor: MediatorLiveData<Unit>, source: LiveData<T>, observer: Observer<T>) =
        bind(monitor, source, observer)

    /**
     * Runs [source] and posts its outcome once to [target] as an event: its value or its error.
     * Disposing the result cancels it.
     */
    @JvmStatic
    fun <T : Any> bind(target: MutableLiveData<EventWrapper<Notification<T>>>, source: Single<T>): Disposable =
        source.subscribe(
            { target.postValue(EventWrapper(Notification.createOnNext(it))) },
            { target.postValue(EventWrapper(Notification.createOnError(it))) })
}
