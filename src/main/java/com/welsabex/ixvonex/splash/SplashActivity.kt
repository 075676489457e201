/*
 * Launch activity built on MVVMActivity. It binds activity_splash to SplashViewModel and records
 * launch timing around its own creation. On page creation it refreshes the runtime mode and picks
 * the next screen from it.
 */
package com.welsabex.ixvonex.splash

import android.content.Intent
import android.os.Bundle
import app.startup.LaunchTimeTracker
import app.style.Style
import com.welsabex.ixvonex.main.MainActivity
import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.module.risk_interface.IMinimalistComponent
import com.ixvonex.module.risk_interface.IRuntimeEnv
import databinding.DataBindingConfig
import ad.scene.ActivityContract
import free.tube.premium.dzapk.R

/**
 * Launch screen that forwards to MainActivity (the minimalist page in minimalist mode) and finishes
 * itself on resume.
 */
class SplashActivity : MVVMActivity<SplashViewModel>(), ActivityContract {
    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_splash, 108)
    }

    override fun createMainViewModel(): SplashViewModel {
        return getCurrentPageViewModel(
                SplashViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val launchTimeTracker = LaunchTimeTracker
        // The start and end marks bracket super.onCreate, so the recorded span covers the base
        // activity's setup.
        launchTimeTracker.recordLaunchActivityCreateStart(this)
        super.onCreate(savedInstanceState)
        launchTimeTracker.recordLaunchActivityCreateEnd(this)
    }

    override fun onPageCreate() {
        val runtimeEnv = IRuntimeEnv.getRuntimeEnv()
        // Refreshed before the value is read, so the choice of screen uses the mode just
        // recomputed.
        runtimeEnv.refreshCurrentMode(null)
        val mode = runtimeEnv.currentMode.value
        // Normal mode continues to the main screen, minimalist mode to its own page
        if (mode == Style.Normal) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            IMinimalistComponent.gotoMinimalist(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Finishing on resume removes the splash from the back stack, so Back from the next screen
        // does not return to it.
        finish()
    }
}
