/*
 * Pairs the current user's vote result with an integer rating. It provides value equality and
 * hashing over both fields, so instances can be compared by content inside the models that contain
 * them.
 */
package com.valvorix.common.common_ui.presentation.ui_model.feed

import com.valvorix.common.common_models.domain.vote.VoteResult

class ContentVoteRatingUIModel(
    val selfVoteResult: VoteResult,
    val voteRating: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentVoteRatingUIModel) return false
        return when {
            this.selfVoteResult != other.selfVoteResult -> false
            this.voteRating != other.voteRating -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = selfVoteResult.hashCode()
        // The Int rating is added directly as its own hash. For example, a vote result hash of h
        // and a rating of 5 give 31*h + 5, with Int overflow wrapping silently.
        result = 31 * result + voteRating
        return result
    }

    override fun toString(): String =
        "ContentVoteRatingUIModel(selfVoteResult=$selfVoteResult, voteRating=$voteRating)"
}
