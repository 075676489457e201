package lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * The view models' observable field: a MutableLiveData (bindings register it with
 * updateLiveDataRegistration and read getValue) that also takes set/get.
 */
open class ObservableField<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun set(value: T?) = setValue(value)

    fun get(): T? = value
}
