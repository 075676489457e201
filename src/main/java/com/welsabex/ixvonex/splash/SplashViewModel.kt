package com.welsabex.ixvonex.splash

import com.ixvonex.base_impl.mvvm.PageViewModel

/** The launch screen's page model: the splash layout binds it and shows no state of its own. */
class SplashViewModel : PageViewModel()
