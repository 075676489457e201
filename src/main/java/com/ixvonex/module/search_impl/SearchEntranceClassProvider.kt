/*
 * Opens the search page inside a search host's child fragment manager, or brings an existing
 * search page back to the top with a new word. gotoSearch first finds a container manager. It then
 * looks for the child manager of the first visible TextProvider fragment. When that manager
 * exists, it either pops back to the page tagged with searchTag or adds a new SearchFragment with
 * animations. When no usable manager is found, it sends an open_fail action with the current
 * activities and fragment names instead of navigating.
 */
package com.ixvonex.module.search_impl

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.activity.ActivityStackManager
import app.analytics2.LanvoTixParams
import app.ext.getSupportFragmentManager
import res.Ids
import res.TransitionAnims
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import app.textprovider.TextProvider
import search.SearchFragment

class SearchEntranceClassProvider : ISearchEntranceClassProvider {

    /**
     * This provider supplies no tab class.
     */
    override fun getSearchTabClass(): Class<out Fragment>? = null

    /**
     * The same string serves as the fragment tag and as the back stack entry name, so
     * popBackStack(tag, 0) can find the entry added in gotoSearch.
     */
    override val searchTag: String by lazy {
        SearchFragment::class.java.toString()
    }

    /**
     * Puts the word, which may be null, and the serializable transmit into the arguments of a
     * fresh SearchFragment.
     */
    private fun getSearchFragment(
        transmit: ILanvoTixTransmit,
        searchString: String?
    ): Fragment = SearchFragment().apply {
        arguments = Bundle().apply {
            putString("outsideSearchWordKey", searchString)
            putSerializable("data_buried_point_params", transmit)
        }
    }

    override fun gotoSearch(
        transmit: ILanvoTixTransmit,
        searchString: String?,
        fragmentManager: FragmentManager?
    ) {
        // With no manager passed in, this falls back to the first created activity that is a
        // search host (TextProvider).
        val container = fragmentManager ?: ActivityStackManager.getCreatedActivities()
            .firstOrNull { it is TextProvider }?.getSupportFragmentManager()
        // Uses the child manager of the first visible search host fragment. There is none when
        // the manager has saved its state, which leads to the failure branch.
        val manager = container?.fragments?.firstOrNull {
            !it.isHidden && it is TextProvider
        }?.childFragmentManager?.takeIf {
            !it.isStateSaved
        }
        val tag = searchTag
        val old = manager?.findFragmentByTag(tag)
        if (manager != null && container != null) {
            if (old != null) {
                // A placeholder transaction is committed before popping back to the existing search page
                manager.beginTransaction().add(
                    Ids.fragmentContainer,
                    Fragment(),
                    "trigger"
                ).addToBackStack(null).commitAllowingStateLoss()
                // Flag 0 keeps the entry named tag and pops everything above it, including the
                // placeholder that was just queued, so the old search page ends on top.
                manager.popBackStack(tag, 0)
                val searchFragment = old as? SearchFragment
                // If the found fragment is not a SearchFragment, the cast yields null and no
                // search runs; a null word is still passed through.
                searchFragment?.searchWithWord(searchString)
            } else {
                // The same enter and exit animations serve both the push and the pop, and the back
                // stack entry is named with tag for later pops.
                manager.beginTransaction().setCustomAnimations(
                    TransitionAnims.enterAnim,
                    TransitionAnims.exitAnim,
                    TransitionAnims.enterAnim,
                    TransitionAnims.exitAnim
                ).add(
                    Ids.fragmentContainer,
                    getSearchFragment(transmit, searchString),
                    tag
                ).addToBackStack(tag).commitAllowingStateLoss()
            }
        } else {
            // This is null when no container was found; it is reported as the string "null".
            val fragments = container?.fragments?.map { it.javaClass.simpleName }
            LanvoTixParams.sendAction(
                "open_fail",
                "type" to "search",
                "key" to searchString.toString(),
                "cutAct" to ActivityStackManager.getTopCreatedActivity().toString(),
                "cutRumAct" to ActivityStackManager.getTopResumedActivity().toString(),
                "fragments" to fragments.toString(),
                *transmit.toPairArray()
            )
        }
    }
}
