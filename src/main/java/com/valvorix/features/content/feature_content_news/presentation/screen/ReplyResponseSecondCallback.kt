package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.comments.BaseCommentModel

/**
 * Same replyResponse target as ReplyResponseCallback, so both paths reach one handler.
 */
internal class ReplyResponseSecondCallback(private val viewModel: NewsViewModel) :
    (BaseCommentModel) -> Unit {
    override fun invoke(comment: BaseCommentModel) {
        viewModel.replyResponse(comment)
    }
}
