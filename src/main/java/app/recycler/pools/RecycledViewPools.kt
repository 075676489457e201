package app.recycler.pools

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** View pools for the nested lists: one shared by all lists of a context, or a fresh one. */
object RecycledViewPools {
    private val pools = WeakHashMap<Context, WeakReference<RecyclerView.RecycledViewPool>>()

    /** The pool that every list of this context (its activity) shares. */
    @JvmStatic
    fun shared(context: Context): RecyclerView.RecycledViewPool =
        synchronized(pools) {
            pools[context]?.get()
                ?: RecyclerView.RecycledViewPool().also { pools[context] = WeakReference(it) }
        }

    /** A pool of its own for one list. */
    @JvmStatic
    fun create(context: Context): RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
}
