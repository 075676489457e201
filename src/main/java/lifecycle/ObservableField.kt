package lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * The view models' observable field: a MutableLiveData (bindings register it with
 * updateLiveDataRegistration and read getValue) that also takes set/get, and post: set at once
 * on the main thread, posted to it from any other thread.
 */
open class ObservableField<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun set(value: T?) = setValue(value)

    fun get(): T? = value

    fun post(value: T?) = setOrPost(value)
}
