/*
 * Base activity for pages driven by a PageViewModel: onCreate sets up the view model, then
 * attaches shared page events to the support fragment manager, then sets up data binding, and
 * finally calls onPageCreate for subclasses. Most hooks forward to the PageViewModelHost defaults.
 * Intent extras act as the page bundle, and onNewIntent passes fresh extras to the view model. The
 * activity also passes its configuration through ConfigurationHelper and records a launch-time
 * event when its window gains focus.
 */
package com.ixvonex.base_impl.mvvm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.mvvm.page.PageViewModelHost
import app.viewmodel.ActivityViewModelDelegate
import app.info.ConfigurationHelper
import com.ixvonex.buried_point_interface.launch_time.ILaunchTimeProxy
import androidx.lifecycle.LifecycleOwner
import perf.scene.SceneEvent

abstract class MVVMActivity<VM : PageViewModel> : AppCompatActivity(), PageViewModelHost<VM> {
    override lateinit var dataBinding: ViewDataBinding
    override lateinit var vm: VM
    override val activityViewModelProvider: ViewModelProvider by ActivityViewModelDelegate(this)

    override fun initDataBinding(activity: Activity) =
        super.initDataBinding(activity)

    override val currentPageViewModelProvider: ViewModelProvider by ActivityViewModelDelegate(this)

    @CallSuper
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        initPublicEventsObserve(this, supportFragmentManager, this)
        initDataBinding(this)
        onPageCreate()
    }

    @CallSuper
    override fun initPublicEventsObserve(
        context: Context?,
        fm: FragmentManager,
        owner: LifecycleOwner
    ) = super.initPublicEventsObserve(
        context, fm,
        owner
    )

    override val showDialogFragmentManager: FragmentManager get() = supportFragmentManager

    override fun getToastContext(): Context =
        super.getToastContext()

    override fun bundleProvider(): Bundle? = intent?.extras

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The activity has already gone through onCreate when onNewIntent arrives, so vm has been
        // set up before this line reads it.
        vm.updateBundle(intent?.extras)
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onPageCreate() {}

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Passing an empty Configuration goes through the override below, so
        // ConfigurationHelper.fixConfiguration adjusts it before it is applied.
        applyOverrideConfiguration(Configuration())
    }

    @Suppress("DEPRECATION")
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        super.applyOverrideConfiguration(ConfigurationHelper.fixConfiguration(newConfig))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Records only when focus is gained, and labels the event with the simple name of the
            // concrete subclass.
            ILaunchTimeProxy.record(SceneEvent.ActivityFocus, javaClass.simpleName)
        }
    }

}
