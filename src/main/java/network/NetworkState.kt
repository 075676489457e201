package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ixvonex.base_impl.init.BaseApp

/** Whether the device has a connected network now. */
object NetworkState {
    fun isConnected(): Boolean {
        val cm = BaseApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
