/*
 * Empty page view model that adds nothing to PageViewModel.
 */
package com.ixvonex.module.fission_impl.invi_code_qa

import com.ixvonex.base_impl.mvvm.PageViewModel

class InvitationCodeQAActivityModel : PageViewModel()
