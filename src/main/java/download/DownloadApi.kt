package download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvvm.page.BasePageFragment
import app.ui.binding.DownloadFragmentBinding
import com.welsabex.ixvonex.main.tool_bar.download.DownloadToolbarViewModel
import databinding.DataBindingConfig
import free.tube.premium.dzapk.R

/**
 * The downloads screen (DownloadClassProvider hands out its class); [source] is the address of
 * the download it was opened for, if any. It lists the downloads handed to the system download
 * manager (layout missions: the toolbar, the mission list and its empty view); the toolbar's
 * actions come back here through [DownloadToolbarViewModel.listener].
 */
open class DownloadApi : BasePageFragment<DownloadToolbarViewModel>() {
    val source: String?
        get() = arguments?.getString("source")

    private val adapter = MissionAdapter()

    override fun createMainViewModel(): DownloadToolbarViewModel {
        return getCurrentPageViewModel(DownloadToolbarViewModel::class.java).also { it.listener = this }
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.missions, 108)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = dataBinding as DownloadFragmentBinding
        binding.missionRecycler.layoutManager = LinearLayoutManager(view.context)
        binding.missionRecycler.adapter = adapter
        onRefresh()
    }

    private val downloadManager: DownloadManager
        get() = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    private fun missions(): List<Mission> {
        val missions = ArrayList<Mission>()
        downloadManager.query(DownloadManager.Query()).use { c ->
            while (c.moveToNext()) {
                missions += Mission(
                    c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)),
                    c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)).orEmpty(),
                    c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION)).orEmpty(),
                    c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)).orEmpty(),
                    c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                )
            }
        }
        return missions.sortedByDescending { it.id }
    }

    /** Reads the download list again; the empty view shows when there is none. */
    fun onRefresh() {
        val binding = dataBinding as? DownloadFragmentBinding ?: return
        adapter.missions = missions()
        adapter.notifyDataSetChanged()
        binding.emptyView.visibility = if (adapter.missions.isEmpty()) View.VISIBLE else View.GONE
        binding.missionRecycler.visibility = if (adapter.missions.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Starts the failed downloads again under their own titles. */
    fun onRetry() {
        missions().filter { it.status == DownloadManager.STATUS_FAILED }.forEach {
            downloadManager.remove(it.id)
            downloadManager.enqueue(DownloadManager.Request(Uri.parse(it.uri)).setTitle(it.title).setDescription(it.description))
        }
        onRefresh()
    }

    /** Stops and removes the downloads not yet finished. */
    fun onCancel() {
        val running = missions().filter { it.status != DownloadManager.STATUS_SUCCESSFUL && it.status != DownloadManager.STATUS_FAILED }
        if (running.isNotEmpty()) downloadManager.remove(*running.map { it.id }.toLongArray())
        onRefresh()
    }

    /** Closes the page (over the main screen), or its activity where it is the only page. */
    fun onDismiss() {
        if (!isAdded) return
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else activity?.finish()
    }

    private class Mission(val id: Long, val title: String, val description: String, val uri: String, val status: Int)

    private class MissionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var missions: List<Mission> = emptyList()

        override fun getItemCount(): Int = missions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val mission = missions[position]
            holder.itemView.requireViewById<TextView>(android.R.id.text1).text = mission.title
            holder.itemView.requireViewById<TextView>(android.R.id.text2).text = mission.description
        }
    }
}
