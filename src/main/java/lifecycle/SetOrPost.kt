package lifecycle

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Sets the value at once on the main thread, posts it to the main thread from any other thread. */
fun <T> MutableLiveData<T>.setOrPost(value: T?) = if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
