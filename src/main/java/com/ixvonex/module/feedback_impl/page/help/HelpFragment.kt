/*
 * Hosts the help-center web page. When the view model is created, it receives the help URL with
 * the current language added as a lan query parameter. The data binding exposes both the view
 * model (BR.vm) and this fragment (BR.page) to the layout.
 */
package com.ixvonex.module.feedback_impl.page.help

import ad.scene.ActivityContract
import app.mvvm.page.BasePageFragment
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.YtbCommonParameters
import feedback.BR
import feedback.ViewTypes
import databinding.DataBindingConfig

class HelpFragment : BasePageFragment<HelpViewModel>(), ActivityContract {

    override fun createMainViewModel(): HelpViewModel {
        return getCurrentPageViewModel(HelpViewModel::class.java).also {
            // The separator depends on whether the base URL already has a query. With no '?' and
            // language "en", the base gets "?lan=en" appended; otherwise it gets "&lan=en".
            it.setUrl(
                "https://faq.example" + if ("https://faq.example".contains('?'))
                    "&lan=${YtbCommonParameters.language}"
                else
                    "?lan=${YtbCommonParameters.language}"
            )
        }
    }

    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(ViewTypes.helpPage, BR.vm).apply {
            addBindingParam(BR.page, this@HelpFragment)
        }

}
