/*
 * Declares the vote operations: a suspending makeVote, and subscribeToVoteChanges, which returns a
 * kotlinx flow for one content item (or for every item of a type when contentId is empty).
 */
package com.valvorix.features.feature_vote_core.domain.interactor

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.features.feature_vote_core.domain.ContentVoteResult
import kotlinx.coroutines.flow.Flow

interface VoteInteractor {
    suspend fun makeVote(
        contentId: String,
        contentType: ContentType,
        voteResult: VoteResult,
        voteRatingModel: VoteRatingModel,
        extra: String = "",
    ): Result2<VoteRatingModel>

    fun subscribeToVoteChanges(contentId: String = "", contentType: ContentType, extra: String): Flow<ContentVoteResult>
}
