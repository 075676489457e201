package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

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
}
