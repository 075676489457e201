/*
 * Supplies a new CommentsSwitch as the comments configuration Openable on each createCommentsConf
 * call.
 */
package com.ixvonex.module.comments_impl

import com.ixvonex.module.comments_interface.ICommentsConfProvider
import comments.CommentsSwitch
import app.share.model.Openable

class CommentsConfProvider : ICommentsConfProvider {

    override fun createCommentsConf(): Openable = CommentsSwitch()
}
