package ui.panel

import androidx.lifecycle.MutableLiveData
import lifecycle.setOrPost

/** A MutableLiveData's post: set at once on the main thread, posted to it from any other thread. */
fun <T> MutableLiveData<T>.post(value: T) = setOrPost(value)
