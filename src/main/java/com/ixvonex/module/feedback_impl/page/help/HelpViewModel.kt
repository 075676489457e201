/*
 * Backs the help web page. It gives the web view host the URL set by HelpFragment and reports
 * loading through progress. It intercepts links whose path contains my/feedback and sends them to
 * the feedback route on the shared FeedbackHelpViewModel. All other links fall to the default
 * WebProgressHost handling.
 */
package com.ixvonex.module.feedback_impl.page.help

import android.net.Uri
import android.view.View
import android.webkit.WebView
import app.ext.getActivity
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.feedback.FeedbackColors
import com.ixvonex.module.feedback_impl.page.FeedbackHelpViewModel
import event.EventWrapper
import lifecycle.ObservableField
import logging.Logger
import route.FeedbackRoute
import webview.WebProgressHost

class HelpViewModel : PageViewModel(), WebProgressHost {

    private val helpViewModelLazy = lazy {
        getActivityViewModel(FeedbackHelpViewModel::class.java)
    }

    val helpViewModel by helpViewModelLazy

    private var url: String? = null

    private var resultPair: Pair<Any, String>? = null

    override val progress = ObservableField(0f)

    val themeResId = FeedbackColors.theme

    /**
     * Returns an empty string until setUrl has been called.
     */
    override fun getCurrentUrl() = url.orEmpty()

    /**
     * Returning true stops the WebView from loading the link; a path such as /my/feedback/new
     * matches. A URL that fails to parse is logged and falls through to the default handling.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        try {
            // Feedback links open the in-app feedback page instead
            Uri.parse(url).run {
                path?.takeIf { it.contains("my/feedback") }?.let {
                    helpViewModel.events.set(EventWrapper(FeedbackRoute.Feedback))
                    return true
                }
            }
        } catch (e: Exception) {
            Logger.warn("unknown feedback url")
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    fun onBackClicked(view: View) {
        // Does nothing when the view's context has no activity.
        view.context.getActivity()?.onBackPressed()
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    private var urlCallback: ((String) -> Unit)? = null

    override fun setCallback(callbackUrl: (String) -> Unit) {
        urlCallback = callbackUrl
    }

    /**
     * With no stored pair, this falls back to this view model paired with an empty string.
     */
    override fun getResultPair() = resultPair ?: (this to "")

}
