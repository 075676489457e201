package page

import app.viewmodel.ToastCapable
import androidx.lifecycle.MutableLiveData as w_2

interface PageState:ToastCapable,RetryListener {

    val selectedIndex: w_2<Int>

    val isLoading: w_2<Boolean>

    val itemCount: w_2<Int>

    val pageNumber: w_2<Int>

    val retryCount: w_2<Int>

    val error: w_2<Boolean>

    val isVisible: w_2<Boolean>

    val isRefreshing: w_2<Boolean>

    object PageStateFactory {
        @JvmStatic
        fun createDefaultCounter(pageState:PageState): w_2<Int> {
            return w_2(0)
        }
    }

}
