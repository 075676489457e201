package app.detail.layout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.norderel.QuaneLixScene
import app.util.callback.ActionCallback
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent.QuaneLixType
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import media.retry.PlayerHolder

object QuaneLix {

    @JvmStatic
    fun isEligible(): Boolean {
        return IQuaneLixComponent.checkShowTeltaNix(QuaneLixType.VIDEO_PLAY)
    }

    private const val FRAGMENT_TAG = "upgrade_guide"
    /**
     * Removes any existing upgrade guide fragment.
     * Runs only when the guide was previously shown, and queues a removal
     * transaction if the fragment is found.
     */
    @JvmStatic
    fun removeGuide(fm: FragmentManager) {
        // Without a prior show nothing is looked up, and shown is cleared afterwards even when no
        // fragment carries the tag.
        if (!shown) return
        fm.findFragmentByTag(FRAGMENT_TAG)?.let {
            fm.beginTransaction()
                .remove(it)
                .commit()
        }
        shown = false
    }

    /**
     * Notifies the active upgrade guide fragment.
     * Runs only when the guide was shown and calls `notifyChanged()`
     * on the [ActionCallback] implementation.
     */
    @JvmStatic
    fun dismissGuide(fm: FragmentManager) {
        if (!shown) return
        fm.findFragmentByTag(FRAGMENT_TAG)?.let {
            // The fragment under FRAGMENT_TAG must implement ActionCallback, or the cast throws.
            // Unlike removeGuide, this leaves shown true.
            val callback = it as ActionCallback
            callback.notifyChanged()
        }
    }

    /**
     * Creates and commits a new upgrade guide fragment instance.
     * @return the newly added fragment
     */
    fun addGuideFragment(
        fm: FragmentManager,
        containerId: Int
    ): Fragment {
        // This does not set shown, so removeGuide and dismissGuide return early for a fragment
        // added only through this method.
        val fragment = IQuaneLixComponent.getQuaneLixFragment2(QuaneLixType.VIDEO_PLAY)!!
        fm.beginTransaction()
            .add(containerId, fragment, FRAGMENT_TAG)
            .commit()
        return fragment
    }

    /**
     * Observes the guide lock events and invokes the callback
     * for the video play scene.
     */
    fun observeGuideLock(
        owner: LifecycleOwner,
        onGuideLockFinishFunc: () -> Unit
    ) {
        IQuaneLixComponent.getQuaneLixEventFlow2().asLiveData()
            .observe(owner, GuideLockObserver(onGuideLockFinishFunc))
    }

    // True while the guide fragment is currently added to the FragmentManager.
    var shown = false

    /**
     * Shows the upgrade guide if the feature is eligible.
     * Removes any existing guide, adds a new fragment into [containerId],
     * and marks [shown] = true on success.
     */
    @JvmStatic
    fun show(fm: FragmentManager, containerId: Int) {
        // Always clear any previous instance before adding a new one
        removeGuide(fm)

        // removeGuide has already reset shown, so an ineligible or non-video state leaves shown
        // false.
        if (!isEligible()) return

        // Only show when the main video player is active
        val uiModel = PlayerHolder.playerType()
        if (uiModel == MainPlayer.PlayerType.VIDEO) {
            val fragment = addGuideFragment(fm, containerId)
            fm.beginTransaction()
                .show(fragment)
                .commit()
            // shown becomes true only in the VIDEO branch, after the fragment is added.
            shown = true
        }
    }

    private class GuideLockObserver(
        private val onGuideLockFinish: () -> Unit
    ) : Observer<QuaneLixScene?> {

        override fun onChanged(scene: QuaneLixScene?) {
            // Lock events for other guide types are ignored and do not invoke the callback.
            if (scene?.scene == QuaneLixType.VIDEO_PLAY) {
                onGuideLockFinish.invoke()
            }
        }
    }
}
