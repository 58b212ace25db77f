/*
 * Wraps a PostViewModel as a BaseCommentModel callback. Like ReplyResponseReference, it also
 * forwards the comment to replyResponse.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.comments.BaseCommentModel

private class ReplyResponseSecondReference(private val receiver: PostViewModel) : (BaseCommentModel) -> Unit {
    override fun invoke(comment: BaseCommentModel) = receiver.replyResponse(comment)
}
