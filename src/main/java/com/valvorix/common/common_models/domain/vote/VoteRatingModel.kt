/*
 * Pairs a self vote result with an integer vote rating.
 */
package com.valvorix.common.common_models.domain.vote

data class VoteRatingModel(
    val selfVoteResult: VoteResult,
    val voteRating: Int,
) {
    companion object {
        /**
         * Yields UNKNOWN with a rating of 0.
         */
        fun empty() = VoteRatingModel(
            selfVoteResult = VoteResult.UNKNOWN,
            voteRating = 0,
        )
    }
}
