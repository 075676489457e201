package accountres

import com.ixvonex.module.account_impl.BR

/** The binding variables of the sign-in page's layout. */
object DataBindingIds {
    @JvmField val viewModel = BR.viewModel
    @JvmField val fragment = BR.fragment
}
