package lifecycle

import androidx.lifecycle.MutableLiveData

/** A LiveData fed by publish: set at once on the main thread, posted from any other thread. */
open class ValueLiveData<T> : MutableLiveData<T>() {

    fun publish(value: T) {
        setOrPost(value)
    }
}
