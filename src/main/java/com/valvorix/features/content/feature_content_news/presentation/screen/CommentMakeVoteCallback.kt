/*
 * Wraps NewsViewModel.commentMakeVote as a three-argument function that forwards its arguments
 * unchanged.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult

internal class CommentMakeVoteCallback(private val viewModel: NewsViewModel) :
    (String, VoteRatingModel, VoteResult) -> Unit {
    /**
     * The arguments are passed by position, so callers must give the comment id first, then the
     * VoteRatingModel, then the VoteResult.
     */
    override fun invoke(
        commentId: String,
        voteRating: VoteRatingModel,
        voteResult: VoteResult
    ) {
        viewModel.commentMakeVote(commentId, voteRating, voteResult)
    }
}
