package com.valvorix.features.feature_vote_core.domain

import com.valvorix.common.common_models.domain.vote.VoteRatingModel

/** A vote made on one content item: its id and the rating after the vote. */
data class ContentVoteResult(val id: String, val vote: VoteRatingModel)
