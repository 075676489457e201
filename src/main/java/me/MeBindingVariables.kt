package me

import com.ixvonex.module.me_impl.BR

/** The binding variables of the Me tab's layout. */
object MeBindingVariables {
    const val viewModel = BR.viewModel
}
