package ui.panel

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A MutableLiveData's post: set at once on the main thread, posted to it from any other thread. */
fun <T> MutableLiveData<T>.post(value: T) = if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
