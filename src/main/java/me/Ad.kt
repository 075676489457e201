package me

import com.ixvonex.module.me_impl.BR

/** The binding variables of the policy page. */
object Ad {
    const val viewModel = BR.viewModel
    const val activity = BR.activity
}
