/*
 * Bundles mutable LiveData flags and counters for a list page's state with toast and retry
 * abilities; PageStateFactory supplies counters that start at zero.
 */
package page

import app.viewmodel.ToastCapable
import androidx.lifecycle.MutableLiveData

interface PageState:ToastCapable,RetryListener {

    val selectedIndex: MutableLiveData<Int>

    val isLoading: MutableLiveData<Boolean>

    val itemCount: MutableLiveData<Int>

    val pageNumber: MutableLiveData<Int>

    val retryCount: MutableLiveData<Int>

    val error: MutableLiveData<Boolean>

    val isVisible: MutableLiveData<Boolean>

    val isRefreshing: MutableLiveData<Boolean>

    object PageStateFactory {
        @JvmStatic
        fun createDefaultCounter(pageState:PageState): MutableLiveData<Int> {
            // The pageState argument is not read; each call returns a new LiveData holding 0.
            return MutableLiveData(0)
        }
    }

}
