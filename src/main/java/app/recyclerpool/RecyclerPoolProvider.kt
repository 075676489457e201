package app.recyclerpool

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/** One RecycledViewPool per activity, shared by the lists of its screens. */
object RecyclerPoolProvider {
    private val pools = WeakHashMap<Activity, RecyclerView.RecycledViewPool>()

    @Synchronized
    fun get(activity: Activity): RecyclerView.RecycledViewPool? =
        if (activity.isFinishing) null else pools.getOrPut(activity) { RecyclerView.RecycledViewPool() }
}
