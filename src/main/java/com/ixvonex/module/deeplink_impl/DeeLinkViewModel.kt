package com.ixvonex.module.deeplink_impl

import com.ixvonex.base_impl.mvvm.PageViewModel

/** DeepLinkActivity's page model: the page holds no state, it only dispatches the link and finishes. */
class DeeLinkViewModel : PageViewModel()
