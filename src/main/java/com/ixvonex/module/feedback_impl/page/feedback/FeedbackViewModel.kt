/*
 * Builds the entries of the feedback page and reacts to them. onFirstCreate fills feedbackItems
 * once, in order: a help-center item, a feedback item and, when FeedbackItemProvider has entries,
 * an expandable channels group. Each item gets this view model as its listener. onTitle turns
 * title ids into navigation or route events on the activity-level FeedbackHelpViewModel, and
 * onData launches the Intent carried in a PlatformEntity's other field.
 */
package com.ixvonex.module.feedback_impl.page.feedback

import android.content.Intent
import app.callback2.DataListener
import app.feedback4.FeedbackItemProvider
import app.feedback5.PlatformEntity
import click.ExpandableGroup
import click.ListItem
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.feedback.DrawableIds
import com.ixvonex.module.feedback.FeedbackColors
import com.ixvonex.module.feedback.FeedbackStrings
import com.ixvonex.module.feedback.Ids
import com.ixvonex.module.feedback_impl.init.FeedbackApp
import com.ixvonex.module.feedback_impl.page.FeedbackHelpViewModel
import event.EventWrapper
import lifecycle.ObservableField
import logging.Logger
import navigation.NavigationListener
import route.FeedbackRoute
import ui.list.EntityListItem
import ui.list.ExpandableIconItem

class FeedbackViewModel : PageViewModel(), NavigationListener, DataListener {

    /**
     * This is lazy, so the activity-level model is fetched only on first use, in onFirstCreate or
     * onTitle. HelpViewModel reaches it the same way.
     */
    private val helpViewModelLazy = lazy {
        getActivityViewModel(FeedbackHelpViewModel::class.java)
    }

    val helpViewModel by helpViewModelLazy

    val feedbackItems = ObservableField<List<ListItem>>()

    override fun getTitle(): Int = FeedbackStrings.pageTitle
    override fun getThemeResId(): Int = FeedbackColors.theme

    override fun onData(data: PlatformEntity) {
        // Any failure, including other not being an Intent, is logged under the openFeedback tag
        // instead of being thrown. A null other does nothing.
        runCatching {
            data.other?.let {
                FeedbackApp.app.startActivity(it as Intent)
            }
        }.onFailure {
            Logger.tag("openFeedback").error(it)
        }
    }

    override fun onFirstCreate() {
        // The whole list is built before the single set call, so observers receive one complete
        // list rather than partial updates.
        this.feedbackItems.set(mutableListOf<ListItem>().apply {
            // The help page is not offered when opened from the minimalist settings
            if ("https://faq.example".isNotEmpty() && helpViewModel.scene != "MinimalistSetting") {
                this += ExpandableIconItem(DrawableIds.helpCenter, FeedbackStrings.helpCenter, this@FeedbackViewModel)
            }
            this += ExpandableIconItem(
                DrawableIds.feedback,
                FeedbackStrings.feedback,
                this@FeedbackViewModel
            )
            // An empty provider list adds no channels group at all. For example, three provider
            // entries give one header item with three EntityListItem children.
            FeedbackItemProvider.getFeedbackItems().takeIf { it.isNotEmpty() }?.let {
                this += ExpandableGroup(
                    ExpandableIconItem(
                        DrawableIds.channels,
                        FeedbackStrings.channels,
                        this@FeedbackViewModel,
                        true
                    )
                ).also { expandableGroup ->
                    expandableGroup.addAll(it.map { items ->
                        EntityListItem(items, this@FeedbackViewModel)
                    })
                }
            }
        })
    }

    override fun onTitle(titleId: Int) {
        // Titles are matched by string resource id, and any other id is ignored.
        when (titleId) {
            FeedbackStrings.helpCenter -> {
                // The help-center item navigates by setting the shared navDestination. The
                // feedback item instead posts the Feedback route wrapped in an EventWrapper.
                helpViewModel.navDestination.set(Ids.helpPage)
            }

            FeedbackStrings.feedback -> {
                helpViewModel.events.set(EventWrapper(FeedbackRoute.Feedback))
            }
        }
    }
}
