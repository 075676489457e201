/*
 * Hosts an upgrade page whose layout and view model depend on a scene type given at creation.
 * newInstance stores the scene in the argument bundle, and the lazy scene property reads it back.
 * The view model setup and the choice of binding config both use that value, so the fragment must
 * be created through newInstance.
 */
package app.brasavia

import ad.scene.ActivityContract
import android.os.Bundle
import app.mvvm.page.BasePageFragment
import app.quanelix.QuaneLixBR
import app.quanelix.QuaneLixLayoutIds
import app.util.callback.ActionCallback
import com.ixvonex.module.upgrade_guide_impl.page.fragment.UpgradeViewModel
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent
import databinding.DataBindingConfig

class QuaneLixFragment : BasePageFragment<UpgradeViewModel>(), ActionCallback, ActivityContract {

    companion object {
        private const val key_scene = "key_scene"
        fun newInstance(scene: IQuaneLixComponent.QuaneLixType): QuaneLixFragment {
            val quaneLixFragment = QuaneLixFragment()
            val bundle = Bundle()
            bundle.putSerializable(key_scene, scene)
            quaneLixFragment.arguments = bundle
            return quaneLixFragment
        }
    }

    /**
     * Read once, on first access. The cast needs the arguments set by newInstance, and a fragment
     * created without them fails here.
     */
    val scene: IQuaneLixComponent.QuaneLixType by lazy {
        arguments?.getSerializable(key_scene) as IQuaneLixComponent.QuaneLixType
    }

    override fun createMainViewModel(): UpgradeViewModel {
        val vm = getCurrentPageViewModel(UpgradeViewModel::class.java)
        // The scene is copied onto the view model before it is returned, so the view model carries
        // the same scene as the fragment.
        vm.scene = scene
        return vm
    }

    override fun notifyChanged() {
        vm.tryDismiss()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // VIDEO_PLAY gets the video layout, and every other scene falls back to the page layout.
        // Both bind the same viewModel variable.
        return when (scene) {
            IQuaneLixComponent.QuaneLixType.VIDEO_PLAY -> DataBindingConfig(
                QuaneLixLayoutIds.fragmentQuaneLixVideo,
                QuaneLixBR.viewModel
            )
            else -> DataBindingConfig(
                QuaneLixLayoutIds.fragmentQuaneLixPage,
                QuaneLixBR.viewModel
            )
        }
    }
}
