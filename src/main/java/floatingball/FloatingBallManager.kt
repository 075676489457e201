package floatingball

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.floatball.FloatingBallEntity
import analytics.floatingball.FloatingBallMonitor
import floating.ball.WelcomeEggApi
import floating.ball.toListFloatingEntity
import state.error.StateViolationException
import app.floatingball2.FloatingBallHost
import app.floatingball2.TabProvider
import app.floatball2.floatingBallLog
import app.floatingball.action.FloatingBallController
import ballpanel.FloatingBallSlot
import com.ixvonex.modulle.floating_ball_interface.db.FloatingBallDatabase
import com.ixvonex.network_interface.INetworkManager
import com.ixvonex.network_interface.retry.IInterfaceRetry
import logging.Logger.logError
import lifecycle.activity.FirstActivityCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tags.viewTag

object FloatingBallManager : FragmentManager.FragmentLifecycleCallbacks(), FirstActivityCallback {
    /**
     * Holds the latest ball list with a source label: "init" with an empty list at start, "db" for
     * the cached copy and "net" for a fresh network copy; a null list is allowed by the type.
     */
    val dataFlow = MutableStateFlow<Pair<String,List<FloatingBallEntity>?>>("init" to emptyList())

    /**
     * Maps each tab fragment to its controller; entries are added when the fragment's view is
     * created and removed when the fragment is destroyed.
     */
    private val fragmentPanels = mutableMapOf<Fragment, FloatingBallController>()

    /**
     * Lazy, so the database instance is only fetched on the first read or write.
     */
    private val dao by lazy {
        FloatingBallDatabase.getInstance().getDao()
    }

    var lastLoadTime : Long = 0

    /**
     * Publishes the cached list off the main thread as soon as the first activity is created, so a
     * controller can show something before the network answers.
     */
    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        GlobalScope.launch(Dispatchers.Default) {
            lastLoadTime = SystemClock.elapsedRealtime()
            // A null result from the table is treated as an empty list, so "db" always carries a
            // non-null list.
            val listFloatingBallEntity = dao.getAll() ?: emptyList()
            listFloatingBallEntity.toString().floatingBallLog("database data")
            dataFlow.tryEmit("db" to listFloatingBallEntity)
        }
    }

    /**
     * Fetches the list with retries, reports the outcome to the monitor, rewrites the local table
     * and publishes the new list.
     */
    private suspend fun loadData() {
        val monitor = FloatingBallMonitor().apply {
            trackStart()
        }
        // Exceptions inside the attempt are reported with the lambda's argument and turned into
        // null rather than thrown; the call returns the data together with the retry value that
        // each monitor report receives.
        val (data, retry) = IInterfaceRetry.retry {
            try {
                INetworkManager.getInstance().getApi(
                    WelcomeEggApi::class.java
                ).fetchWelcomeEgg(emptyMap())
            } catch (e : Exception) {
                monitor.reportRequestException(e , it)
                null
            }
        }
        // Three outcomes: a null model reports model-null, a model with null data reports
        // data-null, and only a non-null list is stored and published.
        data?.also { floatingBallModel ->
            floatingBallModel.data?.also { list ->
                monitor.reportDone(retry)
                val listFloatingBallEntity =
                    list.toListFloatingEntity()
                // The table is emptied before the new rows are added, so it then holds only the
                // latest network list.
                dao.clear()
                listFloatingBallEntity.forEach {
                    dao.add(it)
                }

                listFloatingBallEntity.toString().floatingBallLog("interface data")

                // Compares only the list and ignores the label, so if "db" held a list equal to
                // the network one, nothing is emitted and only the ids are logged; without this
                // check the differing label would make the Pair unequal and emit again.
                if(dataFlow.value.second != listFloatingBallEntity) {
                    dataFlow.emit("net" to listFloatingBallEntity)
                } else {
                    listFloatingBallEntity.map { it.id }.toString().floatingBallLog("repeating data")
                }
            } ?: monitor.reportDataNull(floatingBallModel.toString(), retry)
        } ?: monitor.reportModelNull(retry)
    }

    override val tag: String
        get() = "floating_ball"
    override val key: String
        get() = super<FirstActivityCallback>.key
    override val callbackName: String
        get() = "floating_ball"

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Acts only for activities that are both a host and a FragmentActivity; the true flag also
     * covers nested child fragments, and each such activity creation starts another network load.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super<FirstActivityCallback>
            .onActivityCreated(activity, savedInstanceState)
        if (activity !is FloatingBallHost) return
        if (activity !is FragmentActivity) return
        activity.supportFragmentManager
            .registerFragmentLifecycleCallbacks(this, true)
        GlobalScope.launch(Dispatchers.Default) {
            loadData()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super<FirstActivityCallback>
            .onActivityDestroyed(activity)
        if (activity !is FloatingBallHost) return
        if (activity !is FragmentActivity) return
    }

    override fun onActivityPaused(activity: Activity) {
        super<FirstActivityCallback>.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super<FirstActivityCallback>.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super<FirstActivityCallback>.onActivitySaveInstanceState(
            activity,
            outState
        )
    }

    override fun onActivityStarted(activity: Activity) {
        super<FirstActivityCallback>.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super<FirstActivityCallback>.onActivityStopped(activity)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Does nothing for fragments that have no controller.
        fragmentPanels[f]?.onResume()
    }

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // Only tab fragments get a ball controller; the fragment is passed as both of the first
        // two arguments.
        if (f !is TabProvider) return
        // The ball container is looked up by its view tag; a missing container is reported. The
        // controller starts once the container is laid out, so it never works on a 0x0 slot.
        (v.findViewWithTag<View>(viewTag(FloatingBallSlot)) as? FrameLayout)?.also {
            fragmentPanels[f] = FloatingBallController(f, f, it).also { controller ->
                it.doOnLayout { controller.onCreate() }
            }
        } ?: logError(StateViolationException())
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentDestroyed(fm, f)
        // Removing before destroying drops the fragment's entry; the safe call makes this a no-op
        // for fragments that never had a controller.
        fragmentPanels.remove(f)?.onDestroy()
    }
}
