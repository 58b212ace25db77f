/*
 * Wraps a PostViewModel as a BaseCommentModel callback that passes the whole comment object to
 * replyResponse.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.comments.BaseCommentModel

private class ReplyResponseReference(private val receiver: PostViewModel) : (BaseCommentModel) -> Unit {
    override fun invoke(comment: BaseCommentModel) = receiver.replyResponse(comment)
}
