/*
 * Declares suspending makeVote and cancelVote, each keyed by a content id, a content type and a
 * VoteResult; each gives the new rating the server reports.
 */
package com.valvorix.features.feature_vote_core.domain.repository

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteResult

interface VoteRepository {
    suspend fun makeVote(contentId: String, contentType: ContentType, voteResult: VoteResult): Result2<Int>

    suspend fun cancelVote(contentId: String, contentType: ContentType, voteResult: VoteResult): Result2<Int>
}
