package com.ixvonex.ad.ad_sdk.ui

import com.ixvonex.base_impl.mvvm.PageViewModel

/** The back-to-app splash page's view model; the page holds no state of its own. */
class AdSplashViewModel : PageViewModel()
