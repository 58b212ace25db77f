package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.comments.BaseCommentModel

/**
 * Forwards the comment to replyResponse, the same target as ReplyResponseSecondCallback.
 */
internal class ReplyResponseCallback(private val viewModel: NewsViewModel) :
    (BaseCommentModel) -> Unit {
    override fun invoke(comment: BaseCommentModel) {
        viewModel.replyResponse(comment)
    }
}
