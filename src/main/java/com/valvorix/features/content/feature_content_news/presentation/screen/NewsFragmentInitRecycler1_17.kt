package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.comments.BaseCommentModel

/**
 * Same replyResponse target as NewsFragmentInitRecycler1_16, so both paths reach one handler.
 */
internal class NewsFragmentInitRecycler1_17(private val viewModel: NewsViewModel) :
    (BaseCommentModel) -> Unit {
    override fun invoke(comment: BaseCommentModel) {
        viewModel.replyResponse(comment)
    }
}
