/*
 * Wraps a PostViewModel as a three-argument callback. It hands a comment id, a VoteRatingModel and
 * a VoteResult to commentMakeVote unchanged and in the same order.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult

private class CommentMakeVoteReference(private val receiver: PostViewModel) : (String, VoteRatingModel, VoteResult) -> Unit {
    override fun invoke(commentId: String, rating: VoteRatingModel, result: VoteResult) =
        receiver.commentMakeVote(commentId, rating, result)
}
