/*
 * Applies a not-interested result to the featured adapter item it names. Each pair holds an
 * adapter position and a video id. The item at that position may act as an AdapterHost, an
 * AdapterConfig or both, and each role is used only if its video id matches.
 */
package app.featured

import androidx.lifecycle.Observer
import app.adapter.AdapterHost
import app.ui.moves.AdapterConfig

class PairObserver(private val fragment: FeaturedFragment) : Observer<Pair<Int, String>?> {

    override fun onChanged(pair: Pair<Int, String>?) {
        // Null results carry nothing to apply and are dropped.
        if (pair == null) {
            return
        }
        // Positions at or past itemCount yield no item, so a list that has shrunk is skipped.
        fragment.groupAdapter.takeIf { it.itemCount > pair.first }?.getItem(pair.first)
            ?.also {
                val adapterHost = it as? AdapterHost
                adapterHost
                    ?.takeIf { host -> host.dataSource.videoBean.id == pair.second }
                    ?.bindAdapter(pair.first, fragment.groupAdapter)
                val adapterConfig = it as? AdapterConfig
                adapterConfig
                    ?.takeIf { config ->
                        config.videoBean.id == pair.second
                    }
                    ?.also { notInterestedBigVideoItem ->
                        notInterestedBigVideoItem.addUndo({
                            fragment.vm.undoNotInterested(
                                pair.first,
                                notInterestedBigVideoItem.videoBean
                            )
                        }, pair.first, fragment.groupAdapter)
                    }
            }
    }
}
