/*
 * Opens the comments panel in the host fragment's comments container through PanelHelper, which
 * reuses a CommentsFragment that is already there.
 */
package ui.panel

import androidx.fragment.app.Fragment
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentSortType
import event.EventWrapper
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.ui.CommentsFragment
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.CommentsViewModel
import kotlinx.coroutines.flow.StateFlow

class CommentsPanel(fragment: Fragment) {
    private val panelHelper = PanelHelper(fragment)

    fun showComments(
        url: String?,
        commentListParams: String?,
        autoShowInput: Boolean,
        commentCount: StateFlow<String>?,
        sortTypes: StateFlow<List<IBusinessCommentSortType>>?
    ) {
        // Nothing is shown unless both the url and the list params are present.
        if (url.isNullOrEmpty() || commentListParams.isNullOrEmpty()) {
            return
        }
        // A reused panel is not rebuilt with the new autoShowInput value, so an existing
        // CommentsFragment gets a HeaderAddEvent posted to its view model instead.
        if (autoShowInput) {
            val fragment = panelHelper.findPanel(R.id.v_comments_container)
                    as? CommentsFragment
            if (fragment != null) {
                (fragment.vm as CommentsViewModel).events.post(
                    EventWrapper(CommentsViewModel.CommentEvent.HeaderAddEvent)
                )
            }
        }
        // With forceRecreate false, an added panel is only shown again, and the factory runs only
        // when the container has no current panel.
        panelHelper.showPanel(R.id.v_comments_container, false, false) {
            CommentsFragment.newInstance(url, commentListParams, autoShowInput, true, commentCount, sortTypes)
        }
    }
}
